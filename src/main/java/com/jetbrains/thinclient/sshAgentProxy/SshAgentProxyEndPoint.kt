/*
 * Bridges SSH agent requests arriving over the client session protocol to a local agent or to a
 * single chosen key file. appSessionInitialized registers the requestIdentities and signRequest
 * handlers on a background scheduler and mirrors the forwarding-enabled setting into the model.
 * Each request goes through configureConnectionWithUserNotification, which either reuses stored
 * connection parameters or asks the user in a modal dialog, and then through
 * createConnectionFromParams to build a connection. Failures are turned into notifications plus
 * empty or failure results, so the remote side always receives an answer. Log and message texts
 * come from a table in the companion that is decoded on first use.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.util.NlsContexts
import com.intellij.platform.split.connection.H.P
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import java.io.File
import java.nio.file.Path
import kotlin.io.path.notExists
import kotlinx.coroutines.CoroutineScope

class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope) : ClientSessionListener {
  /**
   * Created once, on the first SpecifiedKey request, and then shared by every later request of
   * this endpoint; the lambda supplies the directory that holds the agent binaries.
   */
  private val getIsolatedAgentConnector: IsolatedSshAgentConnector by lazy {
    val askPassSupport = IsolatedSshAgentConnector.createIdeaAskPassSupport()

    return@lazy IsolatedSshAgentConnector.createConnector(askPassSupport) {
      MsysSshAgentBinariesLocator.getMsysSshAgentDirectory().toFile()
    }
  }

  /**
   * Returns a connection through the connector factory that SshConnectionService currently holds,
   * wrapping the pair's first element in an AgentProxy and logging the second. With no factory it
   * logs, shows an information notification and returns null, so callers must handle null.
   */
  private fun getSshAgentConnection(): SshAgentConnection? {
    val stringKey = 110490850141985L
    val proxyConnectorFactory = SshConnectionService.getInstance().agentProxyConnectorFactory.get()
    if (proxyConnectorFactory != null) {
      logger.trace { decryptString(1478469600 + 26112, -1478469600 + -(-17396).toChar().code, stringKey.toInt()) + proxyConnectorFactory.second }
      val proxyConnector = SshAgentConnectionOverProxy(AgentProxy(proxyConnectorFactory.first))
      return proxyConnector
    }

    logger.debug { decryptString(1478469600 + 26115, -1478469600 - 24881, stringKey.toInt()) }
    notify(PlatformFrontendSplitBundle.message(decryptString(1478469600 + 26114, 1478469600 + (-19770).toChar().code, stringKey.toInt())), NotificationType.INFORMATION)
    return null
  }

  /**
   * The background scheduler is tied to the session lifetime, so handlers stop being run when the
   * session ends. The handlers are registered before the enabled flag is published, so a request
   * that follows the flag already finds a handler.
   */
  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    val backgroundScheduler = createBackgroundScheduler(lifetime, javaClass.name)

    val sshAgentProxyModel = session.protocol.sshAgentProxyModel
    initCallbacks(sshAgentProxyModel, backgroundScheduler)


    val forwardingSettingsInstance = SshAgentForwardingSettings.getInstance()
    sshAgentProxyModel.enabled.set(forwardingSettingsInstance.forwardingEnabled)
    // The bus connection is disposed with a disposable nested in the session lifetime, so the
    // listener keeps pushing setting changes into the model only while the session lives.
    application.messageBus
      .connect(lifetime.createNestedDisposable())
      .subscribe(
        SshAgentForwardingSettingsListener.TOPIC,
        object : SshAgentForwardingSettingsListener {
          override fun forwardingEnabledChanged(enabled: Boolean) {
            sshAgentProxyModel.enabled.set(enabled)
          }
        }
      )
  }

  private fun initCallbacks(sshAgentProxyModel: SshAgentProxyModel, backgroundScheduler: IScheduler) {
    // Handles identity listing on the background scheduler. With no connection, either because
    // forwarding is off, the user declined or setup failed, it answers with an empty list instead
    // of an error.
    sshAgentProxyModel.requestIdentities.set(null, backgroundScheduler) { lifetime, req ->
      val stringKey = 36511173384216L
      logger.trace { decryptString(343534470 + (-14529).toChar().code, 343534470 + (-10849).toChar().code, stringKey.toInt()) }
      val connection = configureConnectionWithUserNotification(decryptString(343534470 + (-14528).toChar().code, 343534470 + (-10649).toChar().code, stringKey.toInt()), req.requesterProcess)
                       ?: return@set RdTask.fromResult(emptyList<ByteArray>())

      try {
        val result = connection.requestIdentities(req)
        RdTask.fromResult(result)
      }
      catch (e: Throwable) {
        // When the exception has no message, a fallback text is passed to the bundle message
        // instead.
        notify(PlatformFrontendSplitBundle.message(decryptString(343534470 + (-14527).toChar().code, 343534470 + (-3129).toChar().code, stringKey.toInt()), e.message ?: decryptString(343534470 + (-14524).toChar().code, -343534470 + -(-17875).toChar().code, stringKey.toInt())), NotificationType.WARNING)
        logger.warn(decryptString(343534470 + (-14478).toChar().code, -343534470 + -(-1751).toChar().code, stringKey.toInt()), e)
        RdTask.fromResult(emptyList<ByteArray>())
      }
    }

    // Handles signing like requestIdentities, but a missing connection or a thrown error yields a
    // FailureSignRequestResult rather than an empty list.
    sshAgentProxyModel.signRequest.set(null, backgroundScheduler) { lifetime, arg ->
      val stringKey = 127067395978597L
      logger.trace { decryptString(-788517120 - -12422, 788517120 + 7358, stringKey.toInt()) + arg }

      val connection = configureConnectionWithUserNotification(decryptString(-788517120 - -12417, 788517120 + 3604, stringKey.toInt()), arg.requesterProcess)
                       ?: return@set RdTask.fromResult(FailureSignRequestResult())


      try {
        val result = connection.sign(arg)
        logger.trace { decryptString(-788517120 - -12416, 788517120 + 1338, stringKey.toInt()) }
        RdTask.fromResult(result)
      }
      catch (e: Throwable) {
        notify(PlatformFrontendSplitBundle.message(decryptString(-788517120 - -12419, 788517120 - 8381, stringKey.toInt()), e.message ?: decryptString(-788517120 - -12471, 788517120 - 6608, stringKey.toInt())), NotificationType.WARNING)
        logger.warn(decryptString(-788517120 - -12418, -788517120 - -12689, stringKey.toInt()), e)
        RdTask.fromResult(FailureSignRequestResult())
      }
    }
  }

  /**
   * Decides whether the request may use an agent and with which parameters. Disabled forwarding
   * returns null at once; stored parameters that pass isConnectionParametersValid are used without
   * asking; otherwise a modal dialog decides. It is called from background handlers, and
   * invokeAndWait blocks that thread until the dialog closes.
   */
  private fun configureConnectionWithUserNotification(operationComment: String, requesterProcess: SshRequesterProcessInfo): SshAgentConnection? {
    val stringKey = 77474890557719L
    val forwardingSettings = SshAgentForwardingSettings.getInstance()

    if (!forwardingSettings.forwardingEnabled) {
      logger.trace { decryptString(2024507220 - (-31868).toChar().code, -2024507220 - -3478, stringKey.toInt()) }
      return null
    }

    var accepted = false

    // This check only writes a trace entry; control continues the same way whatever the call
    // returns.
    if (P.P.l().l() == null) {
      logger.trace { decryptString(2024507220 - (-31883).toChar().code, 2024507220 - 30914, stringKey.toInt()) }
    }

    // The state is read before the stored-parameter check, but it is only passed to the dialog and
    // saved when the dialog path runs.
    val state = forwardingSettings.getLastDialogAuthState() ?: AuthDialogState()
    val currentSessionAuthParams = forwardingSettings.connectionParams
    if (currentSessionAuthParams != null && isConnectionParametersValid(currentSessionAuthParams)) {
      logger.trace { decryptString(2024507220 - (-31882).toChar().code, -2024507220 - -13940, stringKey.toInt()) + currentSessionAuthParams }
      return createConnectionFromParams(currentSessionAuthParams)
    }

    logger.trace { decryptString(2024507220 - (-31881).toChar().code, 2024507220 - 8643, stringKey.toInt()) }
    // The dialog has to run on the UI thread; accepted is written inside the lambda and read after
    // invokeAndWait returns, which is why it is a var outside it.
    application.invokeAndWait {
      val dialog = SshAuthRequestDialog(coroutineScope, state, requesterProcess)

      val dialogCode = dialog.show()
      accepted = dialogCode == DialogWrapper.OK_EXIT_CODE

      // Changes from the dialog are applied to the state only on OK, so a cancelled dialog leaves
      // the state unchanged.
      if (accepted)
        dialog.applyChangesToState()
    }

    if (!accepted) {
      logger.debug { operationComment + decryptString(2024507220 - (-31880).toChar().code, 2024507220 - 15735, stringKey.toInt()) }
      return null
    }

    // The accepted state is saved as the last dialog state whatever access type was chosen.
    forwardingSettings.setLastDialogAuthState(state)

    when (state.accessType) {
      // Only AllowForSession stores the chosen parameters in currentSessionParams;
      // AllowForThisRequest writes nothing beyond a trace entry.
      ProvideAccessType.AllowForSession -> {
        forwardingSettings.currentSessionParams = state.connectionParams
      }
      ProvideAccessType.AllowForThisRequest -> {
        logger.trace { decryptString(2024507220 - (-31879).toChar().code, 2024507220 - 27495, stringKey.toInt()) }
      }
    }

    return createConnectionFromParams(state.connectionParams)
  }

  /**
   * Builds a connection for one forwarding type and never throws. Any exception is logged as a
   * warning and shown as an information notification, and null is returned.
   */
  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val stringKey = 2343081116345L
    when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> {
        try {
          // A null from getSshAgentConnection is passed on as null; that method has already
          // notified the user.
          return getSshAgentConnection() ?: return null
        }
        catch (e: Throwable) {
          logger.warn(decryptString(1971030660 - 25104, 1971030660 - 13619, stringKey.toInt()), e)
          notify(
            PlatformFrontendSplitBundle.message(
              decryptString(1971030660 - 25101, -1971030660 - -(-30446).toChar().code, stringKey.toInt()),
              e.message
              ?: decryptString(1971030660 - 25102, 1971030660 - 29570, stringKey.toInt())
            ),
            NotificationType.INFORMATION
          )
          return null
        }
      }
      ForwardingType.SpecifiedKey -> {
        try {
          val connector = getIsolatedAgentConnector
          // Keys are cleared before adding, so the shared connector holds only this request's key
          // and never keys from earlier requests.
          connector.clearKeys()
          // resolvedKeyPath is used here, while isConnectionParametersValid checks filePath or
          // autodetectedKeyPath; the two steps read different properties.
          connector.addSshKey(File(connectionParams.resolvedKeyPath))
          return SshAgentConnectionOverProxy(AgentProxy(connector))
        }
        catch (e: Throwable) {
          logger.warn(decryptString(1971030660 - 25115, 1971030660 - 22624, stringKey.toInt()), e)
          notify(PlatformFrontendSplitBundle.message(decryptString(1971030660 - 25116, 1971030660 - 23067, stringKey.toInt()), e.message ?: decryptString(1971030660 - 25113, -1971030660 - -19312, stringKey.toInt())), NotificationType.INFORMATION)
          return null
        }
      }
    }
  }

  /**
   * Posts a notification under the group id and bundle title from the string table; passing null
   * to notify means it is not tied to a project.
   */
  private fun notify(message: @NlsContexts.NotificationContent String, notificationType: NotificationType) {
    val stringKey = 40216357233798L
    Notification(decryptString(1716492720 + (-19291).toChar().code, 1716492720 + (-13288).toChar().code, stringKey.toInt()), PlatformFrontendSplitBundle.message(decryptString(1716492720 + (-19294).toChar().code, 1716492720 + (-27886).toChar().code, stringKey.toInt())), message, notificationType).notify(null)
  }

  /**
   * Only SpecifiedKey parameters are checked: a blank filePath falls back to autodetectedKeyPath,
   * and the result is rejected when it is null, blank or names a path that does not exist. Every
   * other forwarding type is accepted without checks.
   */
  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    val stringKey = 127204275966677L
    logger.trace { decryptString(-229503570 + -(-27218).toChar().code, 229503570 + (-15719).toChar().code, stringKey.toInt()) + connectionParams }
    if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      // nullize(true) turns a blank string into null as well, so a filePath of spaces selects the
      // autodetected path.
      val keyPathString = connectionParams.filePath.nullize(true) ?: connectionParams.autodetectedKeyPath

      if (keyPathString == null || keyPathString.isBlank()) {
        logger.trace { decryptString(-229503570 + -(-27221).toChar().code, 229503570 + (-15676).toChar().code, stringKey.toInt()) + connectionParams }
        return false
      }

      val keyPath = Path.of(keyPathString)
      if (keyPath.notExists()) {
        logger.trace { decryptString(-229503570 + -(-27231).toChar().code, 229503570 + (-9419).toChar().code, stringKey.toInt()) + keyPathString }
        return false
      }
    }
    logger.trace { decryptString(-229503570 + -(-27230).toChar().code, -229503570 + -(-14654).toChar().code, stringKey.toInt()) }
    return true
  }

  companion object {
    /**
     * Holds the 43 encoded entries; decodedStrings has the same size and caches each decoded entry
     * by the same index.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>
    private val notificationGroupId: String
    private val unknownError: String
    private val logger: Logger

    // Builds the table of encoded strings from the packed chunks.
    init {
      // Fills the table one chunk at a time: each chunk's length is read from the character before
      // it, and its characters are XORed with chunkKey combined with a mask. After the first block
      // ends, the loop resets and reads a second block with another chunk key, then stops.
      val stringKey = 100374241454348L
      val table = arrayOfNulls<String>(43)
      var count = 0
      var encoded = ""
      var encodedLength = "".length
      var chunkLength = '\u000e'.code
      var position = -1
      var chunkKey = 47
      var lastBlock = false
      while (true) {
        position++
        val chars = encoded.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // The mask cycles through seven values by character index, so indexes 0, 7 and 14 share
          // a mask.
          val mask = when (index % 7) {
            0 -> 61
            1 -> 72
            2 -> 13
            3 -> 65
            4 -> 19
            5 -> 36
            else -> 7
          }
          chars[index] = (chars[index].code xor (chunkKey xor mask)).toChar()
          index++
        } while (index < chars.size)
        // Entries are stored in reading order, so an entry's index is its position across both
        // blocks together.
        table[count++] = String(chars).intern()
        position += chunkLength
        if (position < encodedLength) {
          chunkLength = encoded[position].code
          continue
        }
        // lastBlock is set only after the first block, so the loop ends after exactly two blocks.
        if (lastBlock) break
        encoded = ""
        encodedLength = "".length
        chunkLength = '\u000e'.code
        position = -1
        chunkKey = 34
        lastBlock = true
      }
      encodedStrings = table
      decodedStrings = arrayOfNulls(43)
      // These fields are decoded in the init block after the table is assigned, since
      // decryptString reads encodedStrings.
      notificationGroupId = decryptString(-855768091, -855737964, stringKey.toInt())
      unknownError = decryptString(-855768090, -855760038, stringKey.toInt())
      logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)
    }

    // Decodes one entry of the string table and caches the result.
    private fun decryptString(indexBits: Int, keyBits: Int, mixBits: Int): String {
      // The table index comes from the low 16 bits of the combined arguments, so different
      // argument triples can reach the same entry.
      val index = (indexBits xor mixBits xor 0xffffaac0.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The first encoded character's low byte chooses an offset from a fixed lookup, and that
        // offset is subtracted from both starting keys.
        val offset = when (chars[0].code and 0xff) {
          0 -> 151; 1 -> 25; 2 -> 181; 3 -> 245; 4 -> 166; 5 -> 119; 6 -> 110; 7 -> 68
          8 -> 241; 9 -> 11; 10 -> 253; 11 -> 52; 12 -> 197; 13 -> 146; 14 -> 152; 15 -> 22
          16 -> 198; 17 -> 129; 18 -> 133; 19 -> 249; 20 -> 132; 21 -> 210; 22 -> 101; 23 -> 63
          24 -> 179; 25 -> 223; 26 -> 43; 27 -> 79; 28 -> 113; 29 -> 238; 30 -> 167; 31 -> 104
          32 -> 195; 33 -> 161; 34 -> 29; 35 -> 40; 36 -> 65; 37 -> 120; 38 -> 86; 39 -> 76
          40 -> 175; 41 -> 212; 42 -> 78; 43 -> 32; 44 -> 67; 45 -> 77; 46 -> 18; 47 -> 70
          48 -> 251; 49 -> 115; 50 -> 143; 51 -> 234; 52 -> 194; 53 -> 103; 54 -> 125; 55 -> 69
          56 -> 92; 57 -> 204; 58 -> 108; 59 -> 5; 60 -> 145; 61 -> 247; 62 -> 13; 63 -> 89
          64 -> 49; 65 -> 55; 66 -> 54; 67 -> 109; 68 -> 188; 69 -> 71; 70 -> 160; 71 -> 16
          72 -> 216; 73 -> 73; 74 -> 149; 75 -> 190; 76 -> 201; 77 -> 97; 78 -> 56; 79 -> 75
          80 -> 15; 81 -> 4; 82 -> 142; 83 -> 209; 84 -> 42; 85 -> 39; 86 -> 48; 87 -> 236
          88 -> 26; 89 -> 177; 90 -> 136; 91 -> 44; 92 -> 9; 93 -> 203; 94 -> 240; 95 -> 239
          96 -> 243; 97 -> 126; 98 -> 106; 99 -> 158; 100 -> 211; 101 -> 124; 102 -> 202; 103 -> 182
          104 -> 189; 105 -> 50; 106 -> 228; 107 -> 118; 108 -> 6; 109 -> 57; 110 -> 159; 111 -> 156
          112 -> 237; 113 -> 82; 114 -> 162; 115 -> 226; 116 -> 117; 117 -> 144; 118 -> 193; 119 -> 98
          120 -> 3; 121 -> 164; 122 -> 37; 123 -> 205; 124 -> 123; 125 -> 74; 126 -> 41; 127 -> 187
          128 -> 83; 129 -> 185; 130 -> 128; 131 -> 53; 132 -> 19; 133 -> 27; 134 -> 170; 135 -> 24
          136 -> 21; 137 -> 0; 138 -> 221; 139 -> 138; 140 -> 28; 141 -> 10; 142 -> 59; 143 -> 20
          144 -> 196; 145 -> 38; 146 -> 93; 147 -> 87; 148 -> 121; 149 -> 111; 150 -> 35; 151 -> 12
          152 -> 252; 153 -> 34; 154 -> 250; 155 -> 229; 156 -> 66; 157 -> 84; 158 -> 7; 159 -> 58
          160 -> 183; 161 -> 222; 162 -> 130; 163 -> 147; 164 -> 127; 165 -> 30; 166 -> 47; 167 -> 191
          168 -> 94; 169 -> 227; 170 -> 173; 171 -> 213; 172 -> 225; 173 -> 91; 174 -> 102; 175 -> 31
          176 -> 17; 177 -> 131; 178 -> 150; 179 -> 1; 180 -> 232; 181 -> 217; 182 -> 8; 183 -> 169
          184 -> 90; 185 -> 137; 186 -> 112; 187 -> 215; 188 -> 96; 189 -> 171; 190 -> 23; 191 -> 46
          192 -> 72; 193 -> 85; 194 -> 122; 195 -> 224; 196 -> 33; 197 -> 62; 198 -> 60; 199 -> 61
          200 -> 107; 201 -> 208; 202 -> 153; 203 -> 219; 204 -> 95; 205 -> 80; 206 -> 214; 207 -> 244
          208 -> 180; 209 -> 155; 210 -> 51; 211 -> 36; 212 -> 248; 213 -> 157; 214 -> 88; 215 -> 233
          216 -> 218; 217 -> 231; 218 -> 235; 219 -> 99; 220 -> 199; 221 -> 192; 222 -> 45; 223 -> 139
          224 -> 168; 225 -> 64; 226 -> 163; 227 -> 242; 228 -> 255; 229 -> 116; 230 -> 172; 231 -> 81
          232 -> 14; 233 -> 165; 234 -> 140; 235 -> 176; 236 -> 135; 237 -> 178; 238 -> 230; 239 -> 174
          240 -> 200; 241 -> 207; 242 -> 184; 243 -> 105; 244 -> 206; 245 -> 114; 246 -> 154; 247 -> 220
          248 -> 254; 249 -> 186; 250 -> 141; 251 -> 2; 252 -> 134; 253 -> 246; 254 -> 148
          else -> 100
        }
        val mixed = keyBits xor mixBits
        // Subtraction below zero wraps into 0..255, for example a byte of 10 with an offset of 30
        // gives 10 - 30 + 256 = 236.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd key comes from the second byte of the combined key bits, so even and odd
        // positions start from separate keys.
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key is rotated right by three bits within one byte and then XORed with the
            // character just decoded, so each later position depends on all earlier decoded
            // characters at the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // The result is cached, so each entry is decoded at most once and later calls return the
        // stored string.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
