/*
 * Keeps, for an outer remote session, a lookup from sessions to per-session nodes and answers
 * questions about them: the stored session and data provider, the node collection, and each
 * session's channel, handlers, activity flag and description. Most field reads and method calls go
 * through CodeWithMeReflection, found by a constant identifier together with the long key the
 * caller passes, and each InvocationTargetException is unwrapped so the callee's own exception
 * comes out. The constructor fills a node map from the outer registry, and the query methods later
 * look nodes up per session. releaseHandlers resets and then settles handlers, and scheduleUpdate
 * runs applyPending on the application executor. Error messages come from a packed string table
 * that the static block unpacks and decodeString decodes on demand.
 */
package com.intellij.ide.license;

import com.intellij.account.tasks.Task;
import com.intellij.ide.license.Channel;
import com.intellij.ide.license.Description;
import com.intellij.ide.license.Handler;
import com.intellij.ide.license.Session;
import com.intellij.ide.consent.ActionState;
import com.intellij.ide.consent.DataProvider;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import org.jetbrains.annotations.NotNull;

// Members are reached through keyed lookups in CodeWithMeReflection rather than direct calls.
final class RemoteModelBinder extends AbstractChannel implements ActionState {
  /**
   * The session given to the constructor, stored without checks, so it may be null; getSession
   * reads it back through a keyed field lookup.
   */
  private final Session session;
  /**
   * Never null after construction, because the constructor rejects a null provider before any
   * field is assigned.
   */
  @NotNull private final DataProvider dataProvider;
  /**
   * Description passed to the constructor, kept as given.
   */
  private final Description description;
  /**
   * Starts empty. The shown methods never touch this map by name: the constructor's puts and the
   * later session lookups all go through keyed field reads.
   */
  private final Map<Session, SessionNode> nodes = new HashMap<>();
  /**
   * The outer session passed to the constructor, also handed to the superclass constructor
   * together with the name.
   */
  final AbstractRemoteSession this$outer;
  /**
   * Filled by the static block with one entry per unpacked segment, with room for eight;
   * decodeString reads an entry by slot and turns it into readable text.
   */
  private static final String[] encodedStrings;
  /**
   * Cache with the same slots as encodedStrings; an entry stays null until decodeString first
   * decodes that slot, and later calls return the cached string.
   */
  private static final String[] decodedStrings;

  // Unpacks the two packed blocks of the string table; each segment is prefixed by its length.
  static {
    // Fixed capacity of eight, so the two blocks together must hold at most eight segments, or the
    // store into the array fails with an index error.
    String[] strings = new String[8];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Length of the first segment in the current block; each later length is read from the char
    // that follows the previous segment.
    char segmentLength = '>';
    int index = -1;
    // Block key; each char is XORed with this key combined with a mask picked by the char's
    // position in its segment.
    int key = 28;
    boolean lastBlock = false;
    while (true) {
      index++;
      // Starts at index, which the increment above has moved past the length char, so the length
      // char itself never becomes part of a segment.
      char[] segment = packed.substring(index, index + segmentLength).toCharArray();
      int position = 0;
      do {
        int mask;
        // The mask repeats every seven positions, so position 8 uses the same mask as position 1
        // and position 14 the same as position 0.
        switch (position % 7) {
          case 0: mask = 127; break;
          case 1: mask = 6; break;
          case 2: mask = 54; break;
          case 3: mask = 34; break;
          case 4: mask = 10; break;
          case 5: mask = 126; break;
          default: mask = 82; break;
        }
        // XOR is its own inverse, so applying key ^ mask to the stored char gives back the
        // original char at that position.
        segment[position] = (char) (segment[position] ^ (key ^ mask));
        position++;
      } while (position < segment.length);
      // Interned so that equal texts share one String instance.
      strings[count++] = new String(segment).intern();
      // Moves index to the char just after the segment; if the block has more data, that char
      // gives the next length and the loop increment steps over it.
      if ((index += segmentLength) < packedLength) {
        segmentLength = packed.charAt(index);
        continue;
      }
      // The second block has been read to its end, so unpacking stops.
      if (lastBlock) {
        break;
      }
      // Moves to the second block with its own first length and key; index is reset to -1 so the
      // increment at the top of the loop lands on 0.
      lastBlock = true;
      packed = "";
      packedLength = "".length();
      segmentLength = '\u001a';
      index = -1;
      key = 79;
    }
    encodedStrings = strings;
    // Nothing is decoded yet; decodeString fills entries one at a time as slots are requested.
    decodedStrings = new String[8];
  }

  /**
   * Copies every node from the outer registry into this binder's node map under a key that each
   * node computes for itself, then returns once the registry iterator runs out.
   */
  RemoteModelBinder(AbstractRemoteSession outer, @NotNull Session session, DataProvider dataProvider,
                    @NlsContexts.DetailedDescription Description description, long key, String name) {
    super(outer, name);
    this$outer = outer;
    // The derived key is split into a 16-bit high part, a 16-bit middle part and a 32-bit low
    // part, passed as short, char and int. The callee can rebuild it the way resolveChannel does:
    // for example the key 0x0001_0002_00000003 splits into high 1, middle 2 and low 3.
    long sessionKey = key ^ 0x6f1ba422512eL;
    int sessionHigh = (int) (sessionKey >>> 48);
    int sessionMiddle = (int) (sessionKey << 16 >>> 48);
    int sessionLow = (int) (sessionKey << 32 >>> 32);
    // The tokens array steers branches here and in most other methods; whether it is null decides
    // which path a call takes.
    int[] tokens = AbstractRemoteSession.getTokens();
    // The check comes before any field is set, so a null provider makes throwArgumentError(0)
    // throw and leaves no half-built object.
    if (dataProvider == null) {
      throwArgumentError(0);
    }
    try {
      this.session = session;
      this.dataProvider = dataProvider;
      this.description = description;
      // The registry is read from the outer session, not from this object, and everything it
      // yields is iterated below.
      Object registry = CodeWithMeReflection.field(-5328212315359018149L, key).get(outer);
      Object[] iteratorArgs = CodeWithMeReflection.noArgs();
      Method iteratorMethod = CodeWithMeReflection.method(-5277704378119104406L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(registry, iteratorArgs);
      }
      catch (InvocationTargetException e) {
        // Unwrapping the reflective wrapper lets the callee's own exception reach the outer catch
        // and leave the constructor unchanged.
        throw e.getTargetException();
      }
      // Ends through the return once the iterator has no more elements. The loop condition repeats
      // only while tokens is null; with tokens set, at most one node is copied.
      do {
        Object[] hasNextArgs = CodeWithMeReflection.noArgs();
        Method hasNextMethod = CodeWithMeReflection.method(-5277445117670635850L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          return;
        }
        Object[] nextArgs = CodeWithMeReflection.noArgs();
        Method nextMethod = CodeWithMeReflection.method(-5277815162429120836L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A registry element that is not a SessionNode fails this cast, and the outer catch
        // rethrows the ClassCastException unchanged.
        SessionNode node = (SessionNode) next;
        Object nodeMap = CodeWithMeReflection.field(-5312858940593029618L, key).get(this);
        // The three split parts of sessionKey go to the node, which returns the key its entry is
        // filed under.
        Object[] keyArgs = CodeWithMeReflection.args((short) sessionHigh, (char) sessionMiddle, sessionLow);
        Method keyMethod = CodeWithMeReflection.method(-5331161528760635450L, key);
        Object nodeKey;
        try {
          nodeKey = keyMethod.invoke(node, keyArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A later node that returns the same key replaces the earlier entry, so for duplicate keys
        // the last node in iteration order wins.
        Object[] putArgs = CodeWithMeReflection.args(nodeKey, node);
        Method putMethod = CodeWithMeReflection.method(-5277774810308724732L, key);
        try {
          putMethod.invoke(nodeMap, putArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } while (tokens == null);
    }
    catch (Throwable thrown) {
      // Any throwable, including reflection failures, is rethrown as is and is not wrapped, which
      // rethrow allows even for checked exceptions.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the stored session field. When it is null and tokens is null, it asks a keyed method
   * on this object for a session, passing a key derived from the caller's.
   */
  @Override
  public Session getSession(long key) {
    try {
      long resolveKey = key ^ 0x4ab098a065b9L;
      int[] tokens = AbstractRemoteSession.getTokens();
      Session current = (Session) CodeWithMeReflection.field(-3793056848097966244L, key).get(this);
      try {
        if (tokens != null) {
          // With tokens set, the stored value is returned even when it is null, so the fallback
          // lookup below is skipped.
          return current;
        }
        if (current != null) {
          return current;
        }
      }
      catch (IllegalArgumentException e) {
        // passThrough hands back the same exception, so IllegalArgumentException leaves the method
        // unchanged.
        throw passThrough(e);
      }
      Object[] resolveArgs = CodeWithMeReflection.args(resolveKey);
      Method resolveMethod = CodeWithMeReflection.method(-3792965426721474292L, key);
      try {
        return (Session) resolveMethod.invoke(this, resolveArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Reads the data provider field. For a non-negative key, a null value triggers a static error
   * method with code 1 before the return; a negative key returns the field as read, without that
   * check.
   */
  @Override
  @NotNull
  public DataProvider resolveDataProvider(long key) {
    try {
      try {
        DataProvider current = (DataProvider) CodeWithMeReflection.field(2863123207120044263L, key).get(this);
        if (key >= 0L && current == null) {
          Object[] errorArgs = CodeWithMeReflection.args(1);
          Method errorMethod = CodeWithMeReflection.method(2862759980401313431L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return current;
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns null for every key; sessions are never looked up here.
   */
  @Override
  public Session lookupSession(long key) {
    return null;
  }

  /**
   * Gets the registry's values and passes them to a static keyed method, returning whatever
   * collection that method gives back.
   */
  @Override
  public Collection collectNodes(long key) {
    try {
      Object registry = CodeWithMeReflection.field(2247262945662146405L, key).get(this);
      Object[] valuesArgs = CodeWithMeReflection.noArgs();
      Method valuesMethod = CodeWithMeReflection.method(2256332783815714526L, key);
      Object values;
      try {
        values = valuesMethod.invoke(registry, valuesArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] copyArgs = CodeWithMeReflection.args(values);
      Method copyMethod = CodeWithMeReflection.method(2256580124930869609L, key);
      try {
        return (Collection) copyMethod.invoke(null, copyArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns null when the session has no node. Otherwise it builds a Channel from the session, the
   * node's handler, a fixed true flag, a derived key and a flag read from the node's state object.
   */
  @Override
  public Channel createChannel(long key, Session session) {
    try {
      // Each call below gets its own key, the caller's key XORed with a different constant, so no
      // two calls share an argument key.
      long handlerKey = key ^ 0x188906133bbcL;
      long stateKey = key ^ 0x1f634f42113eL;
      long flagKey = key ^ 0x3c00281e17c7L;
      long channelKey = key ^ 0x3096537aab26L;
      Object registry = CodeWithMeReflection.field(3810793926230883496L, key).get(this);
      Object[] lookupArgs = CodeWithMeReflection.args(session);
      Method lookupMethod = CodeWithMeReflection.method(3770189260969666640L, key);
      Object found;
      try {
        found = lookupMethod.invoke(registry, lookupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionNode node = (SessionNode) found;
      try {
        if (node != null) {
          Object[] handlerArgs = CodeWithMeReflection.args(handlerKey);
          Method handlerMethod = CodeWithMeReflection.method(3788535930619642208L, key);
          Handler handler;
          try {
            handler = (Handler) handlerMethod.invoke(node, handlerArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] stateArgs = CodeWithMeReflection.args(stateKey);
          Method stateMethod = CodeWithMeReflection.method(3790774117459737914L, key);
          Object state;
          try {
            // The state object comes from the node and is queried next for the flag that becomes
            // the Channel's last argument.
            state = stateMethod.invoke(node, stateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] flagArgs = CodeWithMeReflection.args(flagKey);
          Method flagMethod = CodeWithMeReflection.method(3790659764167530271L, key);
          boolean flag;
          try {
            flag = (Boolean) flagMethod.invoke(state, flagArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return new Channel(session, handler, true, channelKey, flag);
        }
        return null;
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Looks up the session's node and asks it whether it is active, passing a derived key.
   */
  @Override
  public boolean isActive(Session session, long key) {
    try {
      long activeKey = key ^ 0x6bd18bc93fadL;
      int[] tokens = AbstractRemoteSession.getTokens();
      Object registry = CodeWithMeReflection.field(-1702490556327272427L, key).get(this);
      Object[] lookupArgs = CodeWithMeReflection.args(session);
      Method lookupMethod = CodeWithMeReflection.method(-1662032698421267219L, key);
      Object found;
      try {
        found = lookupMethod.invoke(registry, lookupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionNode node = (SessionNode) found;
      Object value = node;
      // Only a positive key reaches the node query; with tokens null, a session that has no node
      // returns false at once instead of calling into a null node.
      if (key > 0L) {
        if (tokens == null && value == null) {
          return false;
        }
        Object[] activeArgs = CodeWithMeReflection.args(activeKey);
        Method activeMethod = CodeWithMeReflection.method(-1718433630182124987L, key);
        try {
          value = activeMethod.invoke(value, activeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (Boolean) value;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the session's handler collection and picks the source by the key's sign and whether a
   * group was found.
   */
  @Override
  @NotNull
  public Collection getHandlers(Session session, long key) {
    try {
      long handlersKey = key ^ 0x76ba8eff4144L;
      int[] tokens = AbstractRemoteSession.getTokens();
      Object registry = CodeWithMeReflection.field(-3448150724177307537L, key).get(this);
      Object[] lookupArgs = CodeWithMeReflection.args(session);
      Method lookupMethod = CodeWithMeReflection.method(-3416689616172610409L, key);
      Object found;
      try {
        found = lookupMethod.invoke(registry, lookupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HandlerGroup group = (HandlerGroup) found;
      Object value = group;
      Collection handlers;
      // A negative key takes the looked-up value itself as the collection, without asking the
      // group.
      if (key < 0L) {
        handlers = (Collection) value;
      }
      else if (tokens == null && value == null) {
        Object[] emptyArgs = CodeWithMeReflection.noArgs();
        Method emptyMethod = CodeWithMeReflection.method(-3434635222832125139L, key);
        try {
          handlers = (List) emptyMethod.invoke(null, emptyArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      else {
        Object[] handlersArgs = CodeWithMeReflection.args(handlersKey);
        Method handlersMethod = CodeWithMeReflection.method(-3424712666015876545L, key);
        try {
          handlers = (Collection) handlersMethod.invoke(value, handlersArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // For non-negative keys a null result is reported through a static error method with code 2
      // before returning.
      if (key >= 0L && handlers == null) {
        Object[] errorArgs = CodeWithMeReflection.args(2);
        Method errorMethod = CodeWithMeReflection.method(-3448998383663337201L, key);
        try {
          errorMethod.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return handlers;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Prefers a text from the session node's details and falls back to a name taken from the session
   * itself. For example, a session with no node leaves text null and returns the session's own
   * name.
   */
  @Override
  public String describe(Session session) {
    try {
      // The key is fixed here, not passed in, so every call derives the same details, text and
      // name keys.
      long key = 116145456870668L;
      long detailsKey = key ^ 0x68659c34d103L;
      long textKey = key ^ 0x469ca24328f7L;
      long nameKey = key ^ 0x4d10f18b0f8eL;
      int[] tokens = AbstractRemoteSession.getTokens();
      String text = null;
      Object registry = CodeWithMeReflection.field(-801676036184736619L, key).get(this);
      Object[] lookupArgs = CodeWithMeReflection.args(session);
      Method lookupMethod = CodeWithMeReflection.method(-833429614014486419L, key);
      Object found;
      try {
        found = lookupMethod.invoke(registry, lookupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionNode node = (SessionNode) found;
      // With tokens set, the details query runs even when no node was found.
      if (tokens != null || node != null) {
        Object[] detailsArgs = CodeWithMeReflection.args(detailsKey);
        Method detailsMethod = CodeWithMeReflection.method(-817684809934930681L, key);
        Object details;
        try {
          details = detailsMethod.invoke(node, detailsArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] textArgs = CodeWithMeReflection.args(textKey);
        Method textMethod = CodeWithMeReflection.method(-817497671293541491L, key);
        try {
          text = (String) textMethod.invoke(details, textArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        if (tokens != null) {
          // With tokens set, text is returned as is, even when null, and the name fallback is
          // skipped.
          return text;
        }
        if (text != null) {
          return text;
        }
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      Object[] nameArgs = CodeWithMeReflection.args(nameKey);
      Method nameMethod = CodeWithMeReflection.method(-826281673083319258L, key);
      try {
        return (String) nameMethod.invoke(session, nameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Rebuilds the key from its three parts. The high short is shifted into the top 16 bits, the
   * middle char into bits 32 to 47, and the low int is masked to 32 bits so its sign does not
   * spread. High 1, middle 2 and low 3 give 0x0001_0002_00000003.
   */
  @Override
  public Channel resolveChannel(short high, Session session, char middle, Handler handler, int low) {
    try {
      long key = (long) high << 48 | (long) middle << 48 >>> 16 | (long) low << 32 >>> 32;
      long stateKey = key ^ 0x4c57f0193578L;
      long changedKey = key ^ 0x6a2e8bac02f5L;
      long applyKey = key ^ 0x3101106df711L;
      long refreshKey = key ^ 0x51ba296c9abcL;
      long commitKey = key ^ 0x4cd8c59d4168L;
      long resolveKey = key ^ 0x7252847c89c7L;
      int[] tokens = AbstractRemoteSession.getTokens();
      Object registry = CodeWithMeReflection.field(-4817203776261081745L, key).get(this);
      Object[] lookupArgs = CodeWithMeReflection.args(session);
      Method lookupMethod = CodeWithMeReflection.method(-4785895411784457833L, key);
      Object found;
      try {
        found = lookupMethod.invoke(registry, lookupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionNode node = (SessionNode) found;
      // The panel update runs only when the session has a node and tokens is null; otherwise the
      // method goes straight to the final channel lookup.
      if (node != null && tokens == null) {
        Object panels = CodeWithMeReflection.field(-4817267574408923322L, key).get(this);
        // The panels object builds a PanelState from the node and the handler; the last argument
        // is passed as null.
        Object[] stateArgs = CodeWithMeReflection.args(stateKey, node, handler, null);
        Method stateMethod = CodeWithMeReflection.method(-4801638509361993839L, key);
        PanelState state;
        try {
          state = (PanelState) stateMethod.invoke(panels, stateArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] changedArgs = CodeWithMeReflection.args(changedKey);
        Method changedMethod = CodeWithMeReflection.method(-4792676268599409561L, key);
        boolean changed;
        try {
          changed = (Boolean) changedMethod.invoke(state, changedArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A changed state is applied to the node for this handler, then the panels are refreshed
        // and committed, in that order. Each step reads the panels field again, so it sees the
        // field's current value.
        if (changed) {
          Object[] applyArgs = CodeWithMeReflection.args(handler, applyKey, true);
          Method applyMethod = CodeWithMeReflection.method(-4812758016018574812L, key);
          try {
            applyMethod.invoke(node, applyArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object refreshTarget = CodeWithMeReflection.field(-4817267574408923322L, key).get(this);
          Object[] refreshArgs = CodeWithMeReflection.args(true, null, refreshKey);
          Method refreshMethod = CodeWithMeReflection.method(-4797367397504750391L, key);
          try {
            refreshMethod.invoke(refreshTarget, refreshArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object commitTarget = CodeWithMeReflection.field(-4817267574408923322L, key).get(this);
          Object[] commitArgs = CodeWithMeReflection.args(commitKey);
          Method commitMethod = CodeWithMeReflection.method(-4801244981228331924L, key);
          try {
            commitMethod.invoke(commitTarget, commitArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      // Every path ends here: the Channel comes from a keyed method on this object, called with a
      // derived key and the session.
      Object[] resolveArgs = CodeWithMeReflection.args(resolveKey, session);
      Method resolveMethod = CodeWithMeReflection.method(-4818145039186770189L, key);
      try {
        return (Channel) resolveMethod.invoke(this, resolveArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Gets the session's handlers, runs the two passes below over them, and then calls a release
   * method on a stored field. Release also runs when a pass throws, and the original exception is
   * rethrown after it.
   */
  @Override
  public void releaseHandlers(long key, Session session) {
    try {
      long handlersKey = key ^ 0x2d2bcd4874c0L;
      // Keys that are passed on as short, char and int are split the same way as in the
      // constructor, so the callee can rebuild them the way resolveChannel does.
      long resetKey = key ^ 0x3072496b1228L;
      int resetHigh = (int) (resetKey >>> 48);
      int resetMiddle = (int) (resetKey << 16 >>> 48);
      int resetLow = (int) (resetKey << 32 >>> 32);
      long prepareKey = key ^ 0x49ccf12d02d0L;
      long checkKey = key ^ 0x13b8eea873e3L;
      long resolveKey = key ^ 0x42b49d6619c0L;
      int resolveHigh = (int) (resolveKey >>> 48);
      int resolveMiddle = (int) (resolveKey << 16 >>> 48);
      int resolveLow = (int) (resolveKey << 32 >>> 32);
      long releaseKey = key ^ 0xe6c58fb58a8L;
      int[] tokens = AbstractRemoteSession.getTokens();
      Object[] handlersArgs = CodeWithMeReflection.args(session, handlersKey);
      Method handlersMethod = CodeWithMeReflection.method(-6565672206622163813L, key);
      Collection handlers;
      try {
        handlers = (Collection) handlersMethod.invoke(this, handlersArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        Object[] iteratorArgs = CodeWithMeReflection.noArgs();
        Method iteratorMethod = CodeWithMeReflection.method(-6599579334999292206L, key);
        Object iterator;
        try {
          // First pass over the handlers; the second pass gets a new iterator from the same
          // collection, restarting at the first handler.
          iterator = (Iterator) iteratorMethod.invoke(handlers, iteratorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The first pass resets every handler, the second one resolves the first handler whose task is not settled.
        scan:
        while (true) {
          Object[] hasNextArgs = CodeWithMeReflection.noArgs();
          Method hasNextMethod = CodeWithMeReflection.method(-6601211257934490601L, key);
          boolean hasNext;
          try {
            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object pending = null;
          boolean exhausted;
          if (hasNext) {
            Object[] nextArgs = CodeWithMeReflection.noArgs();
            Method nextMethod = CodeWithMeReflection.method(-6602248573106795491L, key);
            try {
              pending = nextMethod.invoke(iterator, nextArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exhausted = false;
          }
          else {
            exhausted = true;
          }
          while (true) {
            Object check = null;
            boolean checked;
            pick: {
              if (!exhausted) {
                Handler handler = (Handler) pending;
                // A handler that resets cleanly with tokens null and a positive key also ends up
                // at continue scan, just like one whose reset failed.
                reset: {
                  try {
                    Object[] resetArgs = CodeWithMeReflection.args((short) resetHigh, (char) resetMiddle, resetLow);
                    Method resetMethod = CodeWithMeReflection.method(-6584350277756458278L, key);
                    try {
                      resetMethod.invoke(handler, resetArgs);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  catch (Throwable ignored) {
                    // a handler that fails to reset does not stop the others
                    break reset;
                  }
                  check = tokens;
                  if (key <= 0L) {
                    checked = true;
                    break pick;
                  }
                  if (check != null) {
                    checked = false;
                    break pick;
                  }
                }
                if (tokens != null) {
                  exhausted = true;
                  continue;
                }
                // Takes the next handler from the first iterator; once it runs out, exhausted
                // becomes true and the code below starts the second pass.
                continue scan;
              }
              Object[] restartArgs = CodeWithMeReflection.noArgs();
              Method restartMethod = CodeWithMeReflection.method(-6599579334999292206L, key);
              try {
                // A new iterator from the same keyed method restarts the handlers from the
                // beginning for the second pass.
                pending = (Iterator) restartMethod.invoke(handlers, restartArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (key <= 0L) {
                exhausted = false;
                continue;
              }
              // With a positive key the new iterator replaces the old one, and checked is false,
              // so the next step asks it for hasNext before taking any element.
              iterator = pending;
              checked = false;
            }
            while (true) {
              if (checked) {
                if ((Boolean) check) {
                  Object[] nextArgs = CodeWithMeReflection.noArgs();
                  Method nextMethod = CodeWithMeReflection.method(-6602248573106795491L, key);
                  Object next;
                  try {
                    next = nextMethod.invoke(iterator, nextArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Handler handler = (Handler) next;
                  // Every handler visited in the second pass is prepared before its task is read,
                  // including handlers whose task turns out to be null.
                  Object[] prepareArgs = CodeWithMeReflection.args(prepareKey);
                  Method prepareMethod = CodeWithMeReflection.method(-6577180944357457054L, key);
                  try {
                    prepareMethod.invoke(handler, prepareArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] taskArgs = CodeWithMeReflection.noArgs();
                  Method taskMethod = CodeWithMeReflection.method(-6576825034067168162L, key);
                  Task task;
                  try {
                    task = (Task) taskMethod.invoke(handler, taskArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (tokens != null) {
                    return;
                  }
                  Object state = task;
                  if (key >= 0L) {
                    // A handler without a task is skipped: checked goes back to false and the loop
                    // asks the iterator for its next element.
                    if (task == null) {
                      checked = false;
                      continue;
                    }
                    Object[] checkArgs = CodeWithMeReflection.args(checkKey);
                    Method checkMethod = CodeWithMeReflection.method(-6607619330753248328L, key);
                    try {
                      state = checkMethod.invoke(task, checkArgs);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  // A task whose check returns false is the unsettled one: its handler is passed
                  // with the session and the split key parts to a keyed method on this object. For
                  // a positive key, the break then ends both passes.
                  if (!(Boolean) state) {
                    Object[] resolveArgs = CodeWithMeReflection.args((short) resolveHigh, session, (char) resolveMiddle,
                                                                     handler, resolveLow);
                    Method resolveMethod = CodeWithMeReflection.method(-6565584858080666997L, key);
                    try {
                      resolveMethod.invoke(this, resolveArgs);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (key > 0L) {
                      break;
                    }
                    return;
                  }
                  // Settled tasks are passed over and the search goes on with the next handler.
                  checked = false;
                  continue;
                }
                // Runs out of handlers without finding an unsettled task, and the pass ends.
                break;
              }
              Object[] moreArgs = CodeWithMeReflection.noArgs();
              Method moreMethod = CodeWithMeReflection.method(-6601211257934490601L, key);
              try {
                check = moreMethod.invoke(iterator, moreArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              checked = true;
            }
            break scan;
          }
        }
      }
      catch (Throwable e) {
        // Release runs before the exception leaves; if release itself throws, its exception
        // replaces the original one.
        Object releaseTarget = CodeWithMeReflection.field(-6564592265992393082L, key).get(this);
        Object[] releaseArgs = CodeWithMeReflection.args(releaseKey);
        Method releaseMethod = CodeWithMeReflection.method(-6584597369748978260L, key);
        try {
          releaseMethod.invoke(releaseTarget, releaseArgs);
        }
        catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        throw e;
      }
      // The same release call on the normal path, so both paths end with one release.
      Object releaseTarget = CodeWithMeReflection.field(-6564592265992393082L, key).get(this);
      Object[] releaseArgs = CodeWithMeReflection.args(releaseKey);
      Method releaseMethod = CodeWithMeReflection.method(-6584597369748978260L, key);
      try {
        releaseMethod.invoke(releaseTarget, releaseArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Rebuilds the key only to find the submit method, then hands the application executor a task
   * that runs applyPending(force). The call returns without waiting for that task.
   */
  @Override
  public void scheduleUpdate(boolean force, short high, char middle, int low) {
    try {
      long key = (long) high << 48 | (long) middle << 48 >>> 16 | (long) low << 32 >>> 32;
      ExecutorService executorService = AppExecutorUtil.getAppExecutorService();
      Object[] submitArgs = CodeWithMeReflection.args((Runnable) () -> applyPending(force));
      Method submitMethod = CodeWithMeReflection.method(7059739744384963054L, key);
      try {
        submitMethod.invoke(executorService, submitArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Refreshes the owner's state, then either forces an update or submits the tasks that isAccepted
   * lets through, with a fallback when the submission is not ready. The non-forced path ends by
   * calling a release method with a stored field value.
   */
  private void applyPending(boolean force) {
    try {
      // A fixed key, so every call derives the same sub-keys whatever the scheduling call
      // received.
      long key = 103312851140609L;
      long stateKey = key ^ 0x37320286b5c0L;
      long refreshKey = key ^ 0x38a444440357L;
      long forceKey = key ^ 0x77c011a058d7L;
      long queryKey = key ^ 0x60ba231f264bL;
      long submitKey = key ^ 0x68eb783b4538L;
      int submitHigh = (int) (submitKey >>> 48);
      int submitMiddle = (int) (submitKey << 16 >>> 48);
      int submitLow = (int) (submitKey << 32 >>> 32);
      long fallbackKey = key ^ 0x26bb171e37caL;
      long releaseKey = key ^ 0x5d8ee67f659dL;
      int[] tokens = AbstractRemoteSession.getTokens();
      Object owner = CodeWithMeReflection.field(131327498295872433L, key).get(this);
      Object[] stateArgs = CodeWithMeReflection.args(stateKey);
      Method stateMethod = CodeWithMeReflection.method(120545769192974026L, key);
      Object state;
      try {
        // The state is fetched from the owner field and refreshed first, so both the forced and
        // the normal branch start from refreshed state.
        state = stateMethod.invoke(owner, stateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] refreshArgs = CodeWithMeReflection.args(refreshKey);
      Method refreshMethod = CodeWithMeReflection.method(120502170101131239L, key);
      try {
        refreshMethod.invoke(state, refreshArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ready starts as force; with tokens set this value alone decides below whether the fallback
      // runs.
      boolean ready = force;
      // Forcing with tokens null calls the owner's force method and returns at once, so only the
      // other paths reach the try block and the release step below.
      if (tokens == null && force) {
        Object forceTarget = CodeWithMeReflection.field(131327498295872433L, key).get(this);
        Object[] forceArgs = CodeWithMeReflection.args(forceKey);
        Method forceMethod = CodeWithMeReflection.method(107999527696193883L, key);
        try {
          forceMethod.invoke(forceTarget, forceArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }
      try {
        if (tokens == null) {
          AbstractRemoteSession outer = (AbstractRemoteSession) CodeWithMeReflection.field(131327498295872433L, key).get(this);
          Object queryTarget = CodeWithMeReflection.field(131327498295872433L, key).get(this);
          // Asks the owner for tasks, passing false, the isAccepted filter and a derived key; the
          // result goes to the submit call below.
          Object[] queryArgs = CodeWithMeReflection.args(false, (Predicate<Task>) RemoteModelBinder::isAccepted, queryKey);
          Method queryMethod = CodeWithMeReflection.method(115794813487665214L, key);
          Object accepted;
          try {
            accepted = queryMethod.invoke(queryTarget, queryArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] submitArgs = CodeWithMeReflection.args((short) submitHigh, (char) submitMiddle, submitLow, accepted);
          Method submitMethod = CodeWithMeReflection.method(117210550609961116L, key);
          Object submitted;
          try {
            submitted = submitMethod.invoke(outer, submitArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] readyArgs = CodeWithMeReflection.noArgs();
          Method readyMethod = CodeWithMeReflection.method(107845509419831460L, key);
          try {
            // Whether the submission reports itself ready decides whether the owner's fallback
            // method runs.
            ready = (Boolean) readyMethod.invoke(submitted, readyArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (!ready) {
          Object fallbackTarget = CodeWithMeReflection.field(131327498295872433L, key).get(this);
          Object[] fallbackArgs = CodeWithMeReflection.args(fallbackKey);
          Method fallbackMethod = CodeWithMeReflection.method(120617635509744421L, key);
          try {
            fallbackMethod.invoke(fallbackTarget, fallbackArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (Throwable e) {
        // On failure the release call gets the same arguments as on the normal path, and the
        // original exception is rethrown after it.
        Object releaseTarget = CodeWithMeReflection.field(131327498295872433L, key).get(this);
        Object[] releaseArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(131862928255498149L, key).get(this),
                                                         releaseKey);
        Method releaseMethod = CodeWithMeReflection.method(128836541471757965L, key);
        try {
          releaseMethod.invoke(releaseTarget, releaseArgs);
        }
        catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        throw e;
      }
      // Normal completion releases through the owner with the value of a second field and the
      // release key.
      AbstractRemoteSession releaseTarget = (AbstractRemoteSession) CodeWithMeReflection.field(131327498295872433L, key).get(this);
      Object[] releaseArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(131862928255498149L, key).get(this),
                                                       releaseKey);
      Method releaseMethod = CodeWithMeReflection.method(128836541471757965L, key);
      try {
        releaseMethod.invoke(releaseTarget, releaseArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Tasks other than markers are always accepted; markers decide for themselves.
  private static boolean isAccepted(Task task) {
    try {
      long key = 68245887300613L;
      long checkKey = key ^ 0xa182a0e7c12L;
      int[] tokens = AbstractRemoteSession.getTokens();
      try {
        // A null task is not an instance of MarkerTask, so with tokens null it counts as accepted
        // and true is returned.
        boolean marker = task instanceof MarkerTask;
        if (tokens != null) {
          // With tokens set, the result is just whether the task is a marker, and the marker's own
          // check is skipped.
          return marker;
        }
        if (!marker) {
          return true;
        }
        MarkerTask markerTask = (MarkerTask) task;
        Object[] checkArgs = CodeWithMeReflection.args(checkKey);
        Method checkMethod = CodeWithMeReflection.method(-5363488725763581197L, key);
        try {
          return (Boolean) checkMethod.invoke(markerTask, checkArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a formatted message from strings in the packed table and throws it. Codes 1 and 2 give
   * IllegalStateException, and any other code gives IllegalArgumentException.
   */
  private static void throwArgumentError(int code) {
    try {
      // Only the low 32 bits of this long reach decodeString, because of the (int) casts.
      long seed = 1467197701062L;
      int[] tokens = AbstractRemoteSession.getTokens();
      String format;
      switch (code) {
        case 1:
        case 2:
          // Codes 1 and 2 share one format string, and every other code uses a second one.
          format = decodeString(1681103820 - 6786, -1681103820 - -5274, (int) seed);
          break;
        default:
          format = decodeString(1681103820 - 6785, 1681103820 + 22293, (int) seed);
          break;
      }
      int size;
      // With tokens null, codes 1 and 2 get two format arguments and other codes get three,
      // matching the slots filled below.
      if (tokens != null) {
        size = code;
      }
      else {
        switch (code) {
          case 1:
          case 2:
            size = 2;
            break;
          default:
            size = 3;
            break;
        }
      }
      Object[] formatArgs = new Object[size];
      if (tokens == null) {
        switch (code) {
          case 1:
          case 2:
            formatArgs[0] = decodeString(1681103820 - 6788, 1681103820 + 17393, (int) seed);
            break;
          default:
            formatArgs[0] = decodeString(1681103820 - 6787, 1681103820 + 1274, (int) seed);
            break;
        }
      }
      switch (code) {
        case 1:
          formatArgs[1] = decodeString(1681103820 - 6782, -1681103820 - 19025, (int) seed);
          if (tokens != null) {
            // With tokens set, the second argument is replaced, so code 1 ends up with the same
            // text that code 2 gets.
            formatArgs[1] = decodeString(1681103820 - 6783, -1681103820 - 345, (int) seed);
          }
          break;
        case 2:
          formatArgs[1] = decodeString(1681103820 - 6783, -1681103820 - 345, (int) seed);
          break;
        default:
          formatArgs[1] = decodeString(1681103820 - 6781, 1681103820 + 24808, (int) seed);
          if (tokens != null) {
            formatArgs[1] = decodeString(1681103820 - 6782, -1681103820 - 19025, (int) seed);
            formatArgs[1] = decodeString(1681103820 - 6783, -1681103820 - 345, (int) seed);
          }
          break;
      }
      switch (code) {
        case 1:
        case 2:
          break;
        default:
          // Only codes other than 1 and 2 fill a third argument, which matches the three-element
          // array built for them.
          formatArgs[2] = decodeString(1681103820 - 6784, 1681103820 + 15840, (int) seed);
          break;
      }
      // String.format fills the placeholders from formatArgs in order.
      String message = String.format(format, formatArgs);
      switch (code) {
        case 1:
        case 2:
          throw new IllegalStateException(message);
        default:
          throw new IllegalArgumentException(message);
      }
    }
    catch (Throwable thrown) {
      // The exception thrown above is caught here too and leaves unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged; callers throw the result, so the caught exception leaves as it
   * came in.
   */
  private static Throwable passThrough(Throwable e) {
    return e;
  }

  /**
   * Decodes one slot of the packed table and caches it. The slot index comes from the low 16 bits
   * of slot XOR seed XOR a constant, and keyPart together with seed gives the two starting keys.
   */
  private static String decodeString(int slot, int keyPart, int seed) {
    int k = (slot ^ seed ^ 0xffffba8d) & 0xffff;
    // Caching means each slot is decoded only once, and later calls with the same slot return the
    // interned string from decodedStrings.
    if (decodedStrings[k] == null) {
      char[] s = encodedStrings[k].toCharArray();
      int v;
      // The starting offset v is chosen by the low byte of the first stored char, read before that
      // char is changed. Values 0 to 254 have their own case, so the default applies only to 255.
      switch (s[0] & 255) {
        case 0: { v = 247; break; } case 1: { v = 199; break; } case 2: { v = 102; break; } case 3: { v = 220; break; }
        case 4: { v = 2; break; } case 5: { v = 50; break; } case 6: { v = 153; break; } case 7: { v = 54; break; }
        case 8: { v = 155; break; } case 9: { v = 240; break; } case 10: { v = 66; break; } case 11: { v = 195; break; }
        case 12: { v = 248; break; } case 13: { v = 73; break; } case 14: { v = 95; break; } case 15: { v = 191; break; }
        case 16: { v = 137; break; } case 17: { v = 189; break; } case 18: { v = 244; break; } case 19: { v = 10; break; }
        case 20: { v = 3; break; } case 21: { v = 42; break; } case 22: { v = 83; break; } case 23: { v = 58; break; }
        case 24: { v = 82; break; } case 25: { v = 142; break; } case 26: { v = 18; break; } case 27: { v = 183; break; }
        case 28: { v = 35; break; } case 29: { v = 208; break; } case 30: { v = 185; break; } case 31: { v = 169; break; }
        case 32: { v = 116; break; } case 33: { v = 219; break; } case 34: { v = 44; break; } case 35: { v = 192; break; }
        case 36: { v = 71; break; } case 37: { v = 65; break; } case 38: { v = 242; break; } case 39: { v = 51; break; }
        case 40: { v = 113; break; } case 41: { v = 163; break; } case 42: { v = 173; break; } case 43: { v = 40; break; }
        case 44: { v = 200; break; } case 45: { v = 17; break; } case 46: { v = 167; break; } case 47: { v = 121; break; }
        case 48: { v = 154; break; } case 49: { v = 96; break; } case 50: { v = 160; break; } case 51: { v = 249; break; }
        case 52: { v = 6; break; } case 53: { v = 225; break; } case 54: { v = 188; break; } case 55: { v = 70; break; }
        case 56: { v = 182; break; } case 57: { v = 39; break; } case 58: { v = 91; break; } case 59: { v = 30; break; }
        case 60: { v = 21; break; } case 61: { v = 236; break; } case 62: { v = 243; break; } case 63: { v = 33; break; }
        case 64: { v = 177; break; } case 65: { v = 88; break; } case 66: { v = 19; break; } case 67: { v = 85; break; }
        case 68: { v = 22; break; } case 69: { v = 186; break; } case 70: { v = 120; break; } case 71: { v = 28; break; }
        case 72: { v = 46; break; } case 73: { v = 180; break; } case 74: { v = 84; break; } case 75: { v = 255; break; }
        case 76: { v = 130; break; } case 77: { v = 176; break; } case 78: { v = 161; break; } case 79: { v = 207; break; }
        case 80: { v = 105; break; } case 81: { v = 202; break; } case 82: { v = 74; break; } case 83: { v = 29; break; }
        case 84: { v = 20; break; } case 85: { v = 190; break; } case 86: { v = 0; break; } case 87: { v = 201; break; }
        case 88: { v = 64; break; } case 89: { v = 41; break; } case 90: { v = 222; break; } case 91: { v = 114; break; }
        case 92: { v = 196; break; } case 93: { v = 62; break; } case 94: { v = 86; break; } case 95: { v = 127; break; }
        case 96: { v = 136; break; } case 97: { v = 147; break; } case 98: { v = 103; break; } case 99: { v = 168; break; }
        case 100: { v = 156; break; } case 101: { v = 69; break; } case 102: { v = 227; break; } case 103: { v = 87; break; }
        case 104: { v = 226; break; } case 105: { v = 165; break; } case 106: { v = 47; break; } case 107: { v = 166; break; }
        case 108: { v = 209; break; } case 109: { v = 48; break; } case 110: { v = 118; break; } case 111: { v = 250; break; }
        case 112: { v = 145; break; } case 113: { v = 216; break; } case 114: { v = 193; break; } case 115: { v = 12; break; }
        case 116: { v = 237; break; } case 117: { v = 59; break; } case 118: { v = 99; break; } case 119: { v = 32; break; }
        case 120: { v = 140; break; } case 121: { v = 61; break; } case 122: { v = 134; break; } case 123: { v = 164; break; }
        case 124: { v = 214; break; } case 125: { v = 5; break; } case 126: { v = 254; break; } case 127: { v = 55; break; }
        case 128: { v = 92; break; } case 129: { v = 223; break; } case 130: { v = 34; break; } case 131: { v = 111; break; }
        case 132: { v = 239; break; } case 133: { v = 235; break; } case 134: { v = 37; break; } case 135: { v = 230; break; }
        case 136: { v = 213; break; } case 137: { v = 57; break; } case 138: { v = 81; break; } case 139: { v = 101; break; }
        case 140: { v = 198; break; } case 141: { v = 133; break; } case 142: { v = 119; break; } case 143: { v = 128; break; }
        case 144: { v = 238; break; } case 145: { v = 38; break; } case 146: { v = 110; break; } case 147: { v = 232; break; }
        case 148: { v = 129; break; } case 149: { v = 229; break; } case 150: { v = 125; break; } case 151: { v = 106; break; }
        case 152: { v = 144; break; } case 153: { v = 79; break; } case 154: { v = 11; break; } case 155: { v = 109; break; }
        case 156: { v = 93; break; } case 157: { v = 107; break; } case 158: { v = 172; break; } case 159: { v = 23; break; }
        case 160: { v = 117; break; } case 161: { v = 13; break; } case 162: { v = 141; break; } case 163: { v = 224; break; }
        case 164: { v = 78; break; } case 165: { v = 89; break; } case 166: { v = 151; break; } case 167: { v = 251; break; }
        case 168: { v = 221; break; } case 169: { v = 24; break; } case 170: { v = 15; break; } case 171: { v = 115; break; }
        case 172: { v = 36; break; } case 173: { v = 63; break; } case 174: { v = 97; break; } case 175: { v = 231; break; }
        case 176: { v = 45; break; } case 177: { v = 187; break; } case 178: { v = 241; break; } case 179: { v = 252; break; }
        case 180: { v = 228; break; } case 181: { v = 150; break; } case 182: { v = 170; break; } case 183: { v = 94; break; }
        case 184: { v = 152; break; } case 185: { v = 67; break; } case 186: { v = 98; break; } case 187: { v = 178; break; }
        case 188: { v = 215; break; } case 189: { v = 245; break; } case 190: { v = 175; break; } case 191: { v = 197; break; }
        case 192: { v = 138; break; } case 193: { v = 234; break; } case 194: { v = 90; break; } case 195: { v = 204; break; }
        case 196: { v = 132; break; } case 197: { v = 126; break; } case 198: { v = 171; break; } case 199: { v = 72; break; }
        case 200: { v = 159; break; } case 201: { v = 139; break; } case 202: { v = 112; break; } case 203: { v = 9; break; }
        case 204: { v = 157; break; } case 205: { v = 174; break; } case 206: { v = 31; break; } case 207: { v = 206; break; }
        case 208: { v = 194; break; } case 209: { v = 75; break; } case 210: { v = 149; break; } case 211: { v = 7; break; }
        case 212: { v = 60; break; } case 213: { v = 210; break; } case 214: { v = 205; break; } case 215: { v = 218; break; }
        case 216: { v = 211; break; } case 217: { v = 100; break; } case 218: { v = 56; break; } case 219: { v = 52; break; }
        case 220: { v = 181; break; } case 221: { v = 27; break; } case 222: { v = 108; break; } case 223: { v = 253; break; }
        case 224: { v = 124; break; } case 225: { v = 135; break; } case 226: { v = 148; break; } case 227: { v = 8; break; }
        case 228: { v = 146; break; } case 229: { v = 184; break; } case 230: { v = 26; break; } case 231: { v = 246; break; }
        case 232: { v = 233; break; } case 233: { v = 80; break; } case 234: { v = 53; break; } case 235: { v = 143; break; }
        case 236: { v = 203; break; } case 237: { v = 158; break; } case 238: { v = 16; break; } case 239: { v = 77; break; }
        case 240: { v = 1; break; } case 241: { v = 162; break; } case 242: { v = 131; break; } case 243: { v = 76; break; }
        case 244: { v = 25; break; } case 245: { v = 217; break; } case 246: { v = 4; break; } case 247: { v = 212; break; }
        case 248: { v = 14; break; } case 249: { v = 68; break; } case 250: { v = 179; break; } case 251: { v = 49; break; }
        case 252: { v = 104; break; } case 253: { v = 123; break; } case 254: { v = 122; break; }
        default: { v = 43; break; }
      }
      // Both operands lie in 0 to 255, so the difference is at least -255 and adding 256 once
      // brings it into range. For example, a low byte of 10 with v equal to 20 gives -10, which
      // becomes 246.
      int x = ((keyPart ^ seed) & 255) - v;
      if (x < 0) {
        x += 256;
      }
      // The second key uses bits 8 to 15 of keyPart XOR seed, with the same offset and the same
      // wrap.
      int y = (((keyPart ^ seed) & 65535) >>> 8) - v;
      if (y < 0) {
        y += 256;
      }
      int i = 0;
      while (i < s.length) {
        int j = 2;
        // Even positions use key x and odd positions use key y. After each char, its key is
        // rotated right by three bits within a byte and XORed with the new char, so x equal to 1
        // rotates to 32 before the XOR. Each key therefore depends on all earlier chars of its
        // parity.
        if (i % j == 0) {
          s[i] = (char) (s[i] ^ x);
          j = 3;
          x = ((x << 8 - j | x >>> j) ^ s[i]) & 255;
        }
        else {
          s[i] = (char) (s[i] ^ y);
          j = 3;
          y = ((y << 8 - j | y >>> j) ^ s[i]) & 255;
        }
        ++i;
      }
      // Interned so that repeated messages share one String instance.
      decodedStrings[k] = new String(s).intern();
    }
    return decodedStrings[k];
  }

  /**
   * The unchecked cast to T has no runtime effect, so the throwable is thrown as is, checked or
   * not. The RuntimeException return type lets callers write throw rethrow(e), although the method
   * never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
