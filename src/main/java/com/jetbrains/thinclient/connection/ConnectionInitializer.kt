/*
 * Runs a caller's coroutine action on a thin-client connection, first opening a host session
 * through SessionManager when hostInfo.requiresSession is set. startSession resolves the product
 * descriptor, backend plugin descriptors and session manager through CodeWithMeReflection lookups
 * keyed by numeric constants. It then opens the session inside an rd Lifetime so that closeSession
 * runs when that lifetime ends. The reflected open call receives a Function that calls
 * createSession, which reads a URL from the connection certificate and builds a plugin or product
 * session descriptor. Debug messages come from decodeString, which unmasks entries of
 * PACKED_STRINGS and caches them in decodedStrings.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.ide.remote.PlatformProductDescriptor
import com.intellij.ide.remote.plugins.BackendPluginDescriptor
import com.intellij.ide.remote.session.PluginSessionDescriptor
import com.intellij.ide.remote.session.ProductSessionDescriptor
import com.intellij.ide.remote.session.SessionDescriptor
import com.intellij.ide.remote.session.SessionManager
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.model.CertificateExtension
import com.intellij.platform.split.connection.model.HostInfo
import com.intellij.platform.split.connection.model.ProductInfo
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.CodeWithMeReflection
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeStatus
import com.jetbrains.thinclient.connection.certificate.CertificateHelper
import com.jetbrains.thinclient.connection.errors.UnsupportedProductException
import com.jetbrains.thinclient.ui.DisconnectHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CompletableFuture
import java.util.function.BiConsumer
import java.util.function.Function
import kotlin.coroutines.coroutineContext

/**
 * Runs a block of code for a thin client connection, opening a host session first when the host requires one.
 *
 * The session is configured with:
 * 1. A URL read from the connection certificate.
 * 2. Product and plugins details.
 */
object ConnectionInitializer {
  /**
   * Lookup table of 256 entries read by decodeString at the low byte of a packed string's first
   * char; the entry found is subtracted from both running keys before decoding.
   */
  private val STRING_SEEDS = intArrayOf(
    240, 161, 138, 59, 2, 20, 217, 214, 33, 195, 108, 243, 212, 137, 79, 253,
    235, 209, 30, 176, 31, 185, 191, 95, 103, 144, 56, 210, 113, 139, 184, 167,
    218, 224, 153, 158, 178, 4, 252, 160, 50, 239, 134, 164, 16, 152, 62, 112,
    52, 100, 28, 67, 111, 207, 58, 70, 244, 80, 227, 246, 168, 73, 154, 222,
    37, 123, 242, 249, 32, 190, 25, 142, 130, 99, 132, 211, 250, 202, 101, 121,
    193, 131, 124, 225, 234, 148, 91, 74, 78, 219, 226, 236, 198, 13, 247, 206,
    174, 187, 77, 82, 203, 12, 9, 27, 46, 180, 51, 165, 53, 7, 135, 43,
    221, 201, 11, 179, 197, 76, 149, 64, 75, 163, 118, 54, 200, 159, 133, 183,
    45, 65, 109, 194, 85, 205, 87, 34, 48, 177, 251, 38, 29, 60, 231, 173,
    104, 150, 42, 86, 115, 186, 245, 213, 237, 57, 127, 55, 129, 248, 182, 69,
    233, 141, 94, 140, 106, 96, 36, 71, 88, 232, 1, 15, 83, 204, 89, 6,
    44, 97, 175, 145, 35, 98, 102, 107, 49, 3, 84, 19, 92, 81, 24, 254,
    146, 63, 189, 21, 136, 14, 162, 238, 220, 122, 147, 110, 10, 229, 208, 93,
    199, 116, 8, 117, 105, 151, 156, 241, 216, 181, 188, 0, 196, 22, 26, 17,
    157, 119, 126, 155, 166, 68, 171, 23, 170, 223, 125, 192, 39, 172, 40, 169,
    90, 215, 228, 66, 41, 5, 230, 128, 114, 255, 120, 61, 143, 72, 47, 18,
  )
  /**
   * Built once at object initialization by unpackStrings; its 12 slots line up with
   * decodedStrings, so any decoded index must stay below 12.
   */
  private val PACKED_STRINGS: Array<String?> = unpackStrings()
  /**
   * Per-index cache so each packed string is decoded at most once under normal use.
   */
  private val decodedStrings = arrayOfNulls<String>(12)
  private val LOG = Logger.getInstance(ConnectionInitializer::class.java)

  private suspend fun startSession(
    connection: ThinClientConnection,
    action: suspend CoroutineScope.() -> Unit,
  ): Nothing {
    // Each method derives its reflection arguments from a local numeric key by xor or bit slicing,
    // and passes that same key to every CodeWithMeReflection lookup it makes.
    val reflectionKey = 51654584144718L
    val descriptorKey = reflectionKey xor 0x3f272f7ccc6L
    val managerKey = reflectionKey xor 0x3c3b218acdb1L
    val hostInfo = connection.hostInfo
    val productInfo = connection.productInfo
    val descriptorArgs = CodeWithMeReflection.args(productInfo.platformId, descriptorKey)
    val descriptorMethod = CodeWithMeReflection.method(-7562293075244955784L, reflectionKey)
    // Reflective calls wrap failures in InvocationTargetException; rethrowing targetException here
    // and below lets callers see the original exception type.
    val platformProductDescriptor = try {
      descriptorMethod.invoke(null, *descriptorArgs) as PlatformProductDescriptor?
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    // A null descriptor means the platform id was not recognised, so no session is attempted.
    if (platformProductDescriptor == null) {
      throw UnsupportedProductException(productInfo)
    }
    val protocol = connection.protocol
    val backendPlugins = createBackendPlugins(protocol, productInfo)
    val managerArgs = CodeWithMeReflection.args((managerKey ushr 48).toInt().toShort(),
                                                (managerKey shl 16 ushr 48).toInt().toChar(),
                                                (managerKey shl 32 ushr 32).toInt())
    val managerMethod = CodeWithMeReflection.method(-7533783483138935313L, reflectionKey)
    val sessionManager = try {
      managerMethod.invoke(null, *managerArgs) as SessionManager
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    val sessionId = connection.hostInfo.sessionId
    @Suppress("UNCHECKED_CAST")
    val userDataKey = CodeWithMeReflection.field(-7533884153000408586L, reflectionKey).get(null) as Key<String>
    // bracketOrThrow runs openSession now and registers closeSession for when the lifetime ends,
    // so the session is closed however the block exits, including by cancellation.
    Lifetime.using { lifetime ->
      lifetime.bracketOrThrow(
        {
          openSession(userDataKey, connection, sessionManager, hostInfo, protocol, productInfo, platformProductDescriptor,
                      backendPlugins)
        },
        { closeSession(sessionManager, sessionId, userDataKey) })
      // Captured before switching dispatchers; the inner withContext restores it, so action runs
      // with the caller's context rather than on Dispatchers.IO.
      val callerContext = coroutineContext
      withContext(Dispatchers.IO) {
        withContext(callerContext) {
          action()
        }
      }
      // Keeps the session open until the coroutine is cancelled; the function never returns
      // normally, hence the Nothing return type.
      awaitCancellation()
    }
  }

  /**
   * Both branches run action and then suspend until cancellation, differing only in whether a host
   * session is opened around it.
   */
  suspend fun runWithConnection(connection: ThinClientConnection, action: suspend CoroutineScope.() -> Unit): Nothing {
    if (connection.hostInfo.requiresSession) {
      startSession(connection, action)
    }
    else {
      coroutineScope {
        action()
        awaitCancellation()
      }
    }
  }

  /**
   * Builds one BackendPluginDescriptor per plugin in productInfo through a reflected factory; an
   * empty plugin list yields an empty result.
   */
  private fun createBackendPlugins(
    protocol: IProtocol,
    productInfo: ProductInfo,
  ): List<BackendPluginDescriptor> {
    val reflectionKey = 133555169798375L
    val plugins = productInfo.plugins.map {
      LOG.debug { decodeString(1133231220 - 769, -1133231220 - -4416, reflectionKey.toInt()) + it.name + "" }
      val pluginId = PluginId.getId(it.id)
      // The Producer is evaluated later by whatever holds the descriptor, so the enabled state is
      // rechecked on each call instead of being fixed now.
      val args = CodeWithMeReflection.args(it.name, pluginId, it.version, it.vendor, it.name, it.name,
                                           Producer<Boolean> { isPluginEnabled(protocol, pluginId) })
      val createMethod = CodeWithMeReflection.method(3216909557124908221L, reflectionKey)
      val plugin = try {
        createMethod.invoke(null, *args) as BackendPluginDescriptor
      }
      catch (e: InvocationTargetException) {
        throw e.targetException
      }
      return@map plugin
    }
    // The message is built lazily, so decodeString runs only when debug logging is enabled.
    LOG.debug { decodeString(1133231220 - 770, -1133231220 - 2593, reflectionKey.toInt()) + plugins.size }
    return plugins
  }

  /**
   * Blocks the calling thread until the check completes; gives false once the protocol lifetime is
   * no longer alive or the plugin is disabled locally.
   */
  private fun isPluginEnabled(protocol: IProtocol, id: PluginId): Boolean {
    return runBlockingCancellable {
      protocol.lifetime.status == LifetimeStatus.Alive && !PluginManagerCore.isDisabled(id)
    }
  }

  /**
   * Creates a session descriptor.
   */
  private fun createSessionDescriptor(
    protocol: IProtocol,
    productInfo: ProductInfo,
    platformProductDescriptor: PlatformProductDescriptor,
    backendPlugins: List<BackendPluginDescriptor>,
    flsUrl: String
  ): SessionDescriptor {
    // versionKey feeds the per-plugin version lookup; pluginSessionKey and productSessionKey go to
    // whichever descriptor the branch below builds.
    val reflectionKey = 133675477240041L
    val versionKey = reflectionKey xor 0x608128396176L
    val pluginSessionKey = reflectionKey xor 0x5a853f5576cL
    val productSessionKey = reflectionKey xor 0x43294e530886L
    // Both callbacks capture protocol, so they act on this connection, and are wrapped as
    // BiConsumer for the descriptor.
    val activeSessionUpdater = { project: Project, active: Boolean -> invokeBoolConsumer(protocol, project, active) }
    val licenseFacadeProvider = { project: Project, licenseFacade: LicensingFacade ->
      invokeConsumer(protocol, project, licenseFacade)
    }
    val defaultLicenseFacadeId = PathManager.getOriginalConfigDir().toFile()
    val projectPromise = CompletableFuture.completedFuture(ProjectManager.getInstance().defaultProject)
    // A plugin-based product whose plugin list holds the expected version gets the plugin session descriptor
    val matchingPlugin = if (productInfo.isPluginBased) {
      // The expected version is fetched reflectively anew for each plugin checked; firstOrNull
      // stops at the first match, and an empty list gives null.
      productInfo.plugins.firstOrNull { pluginInfo ->
        val version = pluginInfo.version
        val source = CodeWithMeReflection.field(912647201058989169L, reflectionKey).get(null)
        val versionArgs = CodeWithMeReflection.args(versionKey)
        val versionMethod = CodeWithMeReflection.method(692989801413387112L, reflectionKey)
        val expected = try {
          versionMethod.invoke(source, *versionArgs) as String?
        }
        catch (e: InvocationTargetException) {
          throw e.targetException
        }
        version == expected
      }
    }
    else {
      null
    }
    // Without a match, including every non-plugin-based product, the product descriptor below is
    // built, which also carries productCode and the raw plugin list.
    if (matchingPlugin != null) {
      return PluginSessionDescriptor(
        platformProductDescriptor,
        productInfo.productName,
        productInfo.productVersion,
        backendPlugins,
        flsUrl,
        projectPromise,
        BiConsumer(activeSessionUpdater),
        pluginSessionKey,
        BiConsumer(licenseFacadeProvider),
        defaultLicenseFacadeId,
      )
    }
    return ProductSessionDescriptor(
      platformProductDescriptor,
      productInfo.productCode,
      productInfo.productName,
      productInfo.productVersion,
      productInfo.plugins,
      backendPlugins,
      flsUrl,
      projectPromise,
      BiConsumer(activeSessionUpdater),
      productSessionKey,
      BiConsumer(licenseFacadeProvider),
      defaultLicenseFacadeId,
    )
  }

  /**
   * Forces a disconnect when the session reports itself inactive or the protocol lifetime has
   * ended; an active report on a live protocol does nothing.
   */
  private fun invokeBoolConsumer(protocol: IProtocol, project: Project, active: Boolean) {
    if (!active || !runBlockingCancellable { protocol.lifetime.status == LifetimeStatus.Alive }) {
      DisconnectHelper.forceDisconnect()
    }
  }

  private fun invokeConsumer(protocol: IProtocol, project: Project, licenseFacade: LicensingFacade) {
    val reflectionKey = 44195634427952L
    // Serialises the licensing facade reflectively and publishes the resulting JSON through the
    // host control model's licensingFacadeJson property.
    val licensingFacadeJson = protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
    val args = CodeWithMeReflection.noArgs()
    val jsonMethod = CodeWithMeReflection.method(4356249749194977115L, reflectionKey)
    val json = try {
      jsonMethod.invoke(licenseFacade, *args) as String
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    licensingFacadeJson.set(json)
  }

  private fun openSession(
    tKey: Key<String>,
    connection: ThinClientConnection,
    sessionManager: SessionManager,
    hostInfo: HostInfo,
    protocol: IProtocol,
    productInfo: ProductInfo,
    platformProductDescriptor: PlatformProductDescriptor,
    backendPlugins: List<BackendPluginDescriptor>,
  ): SessionDescriptor {
    val reflectionKey = 56911355854947L
    val openKey = reflectionKey xor 0x47bb0635cbceL
    LOG.debug { decodeString(1255781670 + 7371, 1255781670 + 4778, reflectionKey.toInt()) }
    // Stored before the open call, so the id is already present while the session manager runs the
    // createSession callback.
    application.putUserData(tKey, connection.hostInfo.sessionId)

    // The Function receives a session id from the session manager and builds the descriptor via
    // createSession; openSession returns whatever descriptor the reflected call gives back.
    val args = CodeWithMeReflection.args(hostInfo.sessionId, openKey, Function<String, SessionDescriptor> { sessionId ->
      createSession(protocol, productInfo, platformProductDescriptor, backendPlugins, connection, sessionId)
    })
    val openMethod = CodeWithMeReflection.method(4909195065260017414L, reflectionKey)

    try {
      return openMethod.invoke(sessionManager, *args) as SessionDescriptor
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  /**
   * Runs when the lifetime from startSession ends; the user data entry is removed only if the
   * reflected close call returns without throwing.
   */
  private fun closeSession(sessionManager: SessionManager, sessionId: String, tKey: Key<String>) {
    val reflectionKey = 126812006999906L
    val args = CodeWithMeReflection.args(sessionId, reflectionKey xor 0x514e05a37d50L)
    val closeMethod = CodeWithMeReflection.method(7144459208318321580L, reflectionKey)
    try {
      closeMethod.invoke(sessionManager, *args)
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    application.removeUserData(tKey)
  }

  private fun createSession(
    protocol: IProtocol,
    productInfo: ProductInfo,
    platformProductDescriptor: PlatformProductDescriptor,
    backendPlugins: List<BackendPluginDescriptor>,
    connection: ThinClientConnection,
    sessionId: String
  ): SessionDescriptor {
    val reflectionKey = 71210996222114L
    val certificate = connection.certificate
    val secretIdentifier = CertificateExtension.FLS_URL.oid
    val args = CodeWithMeReflection.noArgs()
    val serverSecret = CodeWithMeReflection.method(5541244939589055381L, reflectionKey)

    // The reflected call on the FLS_URL extension's oid yields a String that is passed with the
    // certificate to CertificateHelper.getExtensionValue, whose result becomes the descriptor's
    // flsUrl.
    val asN1String = try {
      serverSecret.invoke(secretIdentifier, *args) as String
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    return createSessionDescriptor(
      protocol,
      productInfo,
      platformProductDescriptor,
      backendPlugins,
      CertificateHelper.getExtensionValue(certificate, asN1String),
    )
  }

  // Splits the packed string sources into chunks and unmasks each chunk.
  private fun unpackStrings(): Array<String?> {
    // Seven masks are cycled by character position within a chunk and combined by xor with the
    // group's own mask, so position j uses mask xor masks[j % 7].
    val masks = intArrayOf(96, 79, 59, 102, 16, 114, 43)
    val strings = arrayOfNulls<String>(12)
    var count = 0
    for ((packed, firstLength, mask) in listOf(Triple("", '/'.code, 99), Triple("", '\u000b'.code, 109))) {
      // Starting at -1 lets the first increment land on 0; after each chunk, index points at the
      // char holding the next chunk's length, and the next increment skips that char.
      var index = -1
      var length = firstLength
      while (true) {
        index++
        val chars = packed.substring(index, index + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (mask xor masks[j % 7])).toChar()
        }
        // count runs across both groups, filling the 12 slots in order.
        strings[count++] = String(chars).intern()
        index += length
        if (index >= packed.length) {
          break
        }
        length = packed[index].code
      }
    }
    return strings
  }

  // Decodes one of the packed strings and caches the result.
  private fun decodeString(id: Int, seed: Int, methodKey: Int): String {
    // The slot index is recovered from id and methodKey by xor and kept to 16 bits; it must
    // address one of the 12 slots or the array access fails.
    val index = (id xor methodKey xor 0xffff9196.toInt()) and 0xffff
    decodedStrings[index]?.let { return it }
    val chars = PACKED_STRINGS[index]!!.toCharArray()
    val shift = STRING_SEEDS[chars[0].code and 0xff]
    val mixed = seed xor methodKey
    // The low byte of seed xor methodKey seeds even positions and the second byte seeds odd ones;
    // subtracting shift wraps into 0..255, so 5 minus a shift of 10 gives 251.
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) {
      oddKey += 256
    }
    for (j in chars.indices) {
      if (j % 2 == 0) {
        chars[j] = (chars[j].code xor evenKey).toChar()
        // After each char, the key rotates right by 3 within 8 bits and is xored with the decoded
        // char; a key of 1 rotates to 32 before the xor.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
      }
      else {
        chars[j] = (chars[j].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
      }
    }
    val decoded = String(chars).intern()
    // Cached so later calls with the same index return at the check above.
    decodedStrings[index] = decoded
    return decoded
  }
}
