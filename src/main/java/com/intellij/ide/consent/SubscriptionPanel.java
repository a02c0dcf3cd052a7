/*
 * Builds a GridBag-laid-out Swing panel that may show a tips check box and a subscription check
 * box above an arrow-and-link row, which expands a hidden HTML description. The constructor
 * decides whether to add these controls or return early with an empty panel. It bases that choice
 * on FlowToken.current(), on whether the given Session equals one the backend returns, and on
 * application info. Most method and field access goes through reflective handles obtained from p,
 * and every literal string comes from decode, which reads a table built once in the static
 * initializer. Callers then query the check boxes, collect the tips list and register runnables
 * that run on each expand or collapse.
 */
package com.intellij.ide.consent;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.SwingHelper;
import com.intellij.util.ui.UIUtil;
import com.intellij.ide.consent.Session;
import com.jetbrains.codeWithMe.model.p;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Panel whose package-private constructor and methods each take a long l that is handed on to
 * every p handle lookup and, XOR-ed with fixed constants, yields further keys for helper calls.
 */
class SubscriptionPanel extends JPanel {
  /**
   * Created on every constructor path before the first early return, but added to the panel only
   * when FlowToken.current() is null, l is not negative and tips are available.
   */
  private final JCheckBox tipsCheckBox;
  /**
   * Created before any early return; added to the panel only on the non-negative-l, null-token
   * path.
   */
  private final JCheckBox subscriptionCheckBox;

  private boolean subscribed;
  private boolean tipsShown;
  private boolean tipsDismissed;

  /**
   * Created empty in the constructor before any return, so it is never null once construction
   * finishes.
   */
  private final List<Runnable> listeners;

  /**
   * Filled once by the static initializer; decode reads entries from it by the index it computes.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache parallel to encodedStrings: slot i stays null until decode first produces the plain
   * form of entry i.
   */
  private static final String[] decodedStrings;

  // Unpacks the encrypted string table; entries are decrypted lazily by decode()
  static {
    // Holds at most 11 entries from both segments together; more chunks would overflow the array
    // with an ArrayIndexOutOfBoundsException.
    String[] table = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // Length of the first chunk only; each later chunk length is read from the character that
    // follows the previous chunk.
    char chunkLength = '\u0015';
    int offset = -1;
    int mask = 98;
    boolean lastPass = false;
    while (true) {
      // offset starts at -1 so the first chunk begins at 0; later the increment skips the length
      // character. With length 21, the chunk is chars 0..20, the next length sits at 21 and the
      // next chunk starts at 22.
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int shift;
        // Per-character key cycles with period 7 over the chunk position, combined with the
        // segment mask; for index 8, 8 % 7 = 1 picks 5, and with mask 98 each char is XOR-ed with
        // 98 ^ 5 = 103.
        switch (index % 7) {
          case 0: shift = 80; break;
          case 1: shift = 5; break;
          case 2: shift = 124; break;
          case 3: shift = 67; break;
          case 4: shift = 35; break;
          case 5: shift = 32; break;
          default: shift = 36; break;
        }
        chars[index] = (char)(chars[index] ^ (mask ^ shift));
        index++;
      }
      while (index < chars.length);
      // Interning makes equal table entries share one String instance.
      table[count++] = new String(chars).intern();
      // Stays in the current segment while unread characters remain; otherwise falls through to
      // the segment switch.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      // Exactly two segments are read: after the first, lastPass is set and the scan restarts with
      // a new text, first length and mask; after the second, the loop ends.
      if (lastPass) break;
      lastPass = true;
      packed = "";
      packedLength = packed.length();
      chunkLength = '\u0016';
      offset = -1;
      mask = 91;
    }
    encodedStrings = table;
    decodedStrings = new String[11];
  }

  /**
   * Returns a theme-aware color looked up by a name from decode, using a light RGB color and
   * DarculaColors.BLUE as the fallback pair; any throwable is rethrown unchanged through
   * sneakyThrow.
   */
  private static @NotNull JBColor getNamedColor(long l) {
    try {
      JBColor color = JBColor.namedColor(decode(-1508746770 - -(char) -29391, 1508746770 - 14720, (int)l), new JBColor(new Color(2388147), DarculaColors.BLUE));
      if (l > 0L && color == null) {
        invoke(p.d(1194621869970643592L, l), null, p.a(0));
      }
      return color;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Fields and early-exit checks are set up first, and components are added only after every check
   * passes, so a panel that returns early contains no children.
   */
  SubscriptionPanel(long l, Backend backend, Session hardwareSession) {
    super(new GridBagLayout());
    // Each derived key is l XOR a constant; three of them are split into short, char and int parts
    // that helpers rebuild into a long.
    long bundleKey = l ^ 0x76f7f98b1312L;
    // The split takes bits 48-63, 32-47 and 0-31; for key 0x0001_0002_0000_0003 it gives high 1,
    // mid 2, low 3.
    int bundleHigh = (int)(bundleKey >>> 48), bundleMid = (int) (bundleKey << 16 >>> 48), bundleLow = (int) (bundleKey << 32 >>> 32);
    long sessionKey = l ^ 0x4e9e5a74a1a2L;
    long appInfoKey = l ^ 0x7568a10185acL;
    int appInfoHigh = (int)(appInfoKey >>> 48), appInfoMid = (int) (appInfoKey << 16 >>> 48), appInfoLow = (int) (appInfoKey << 32 >>> 32);
    long eligibilityKey = l ^ 0xe26924be71eL;
    long paneKey = l ^ 0x117519a757edL;
    int paneHigh = (int)(paneKey >>> 48), paneMid = (int) (paneKey << 16 >>> 48), paneLow = (int) (paneKey << 32 >>> 32);
    long arrowKey = l ^ 0x4bbeb8cea199L;
    // Read once here; a null value selects the full layout with check boxes, and a non-null value
    // skips them.
    String str = FlowToken.current();
    try {
      // These boolean fields are cleared first so that every early return below leaves them false.
      p.c(960338810305123324L, l).setBoolean(this, false);
      p.c(959292177084736244L, l).setBoolean(this, false);
      p.c(960293302497076431L, l).setBoolean(this, false);
      this.listeners = new ArrayList<>();
      String subscriptionText = decode(-538828770 - -(char) -9539, 538828770 - (char) -21607, (int)l);
      // The backend computes a label from the session, and it becomes the single format argument
      // of the subscription check box text.
      String sessionLabel = (String)invoke(p.d(909829947154965109L, l), backend, p.a(hardwareSession));
      subscriptionCheckBox = new JCheckBox((String)invoke(p.d(1150202648561562379L, l), null,
                                                          p.a(subscriptionText, (short)bundleHigh, (char)bundleMid, bundleLow, new Object[]{sessionLabel})));
      tipsCheckBox = new JCheckBox((String)invoke(p.d(1150202648561562379L, l), null,
                                                  p.a(decode(-538828770 - -(char) -9542, 538828770 - (char) -20516, (int)l), (short)bundleHigh, (char)bundleMid, bundleLow, new Object[0])));
      boolean tipsAvailable = true;
      // Compares the given session with the one the backend returns for sessionKey; this result
      // chooses among the three branches below.
      boolean matches = hardwareSession.equals((Session)invoke(p.d(903886380916520243L, l), backend, p.a(sessionKey)));
      if (str != null) {
        // With a token present, a non-matching session ends construction with no components.
        if (!matches) return;
        p.c(960293302497076431L, l).setBoolean(this, true);
      }
      else if (matches) {
        final ApplicationInfoEx applicationInfoEx =
          (ApplicationInfoEx)invoke(p.d(959354410829226668L, l), null, p.a((short)appInfoHigh, (char)appInfoMid, appInfoLow));
        if (l > 0L) {
          // Only for positive l: a missing subscription form id ends construction, and otherwise
          // the application info decides whether the tips box appears.
          if (applicationInfoEx.getSubscriptionFormId() == null) return;
          tipsAvailable = applicationInfoEx.areSubscriptionTipsAvailable();
          p.c(960293302497076431L, l).setBoolean(this, true);
        }
      }
      else {
        // For a non-matching session with no token, the backend's eligibility answer decides
        // whether construction goes on.
        if (!(Boolean)invoke(p.d(885684206884803551L, l), backend, p.a(hardwareSession, eligibilityKey))) return;
        p.c(960293302497076431L, l).setBoolean(this, true);
      }
      // Every row anchors to the top-left, fills horizontally and takes all extra width.
      GridBag gridBag = new GridBag().setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0).setDefaultFill(GridBagConstraints.HORIZONTAL);
      // When l is negative, the token string itself becomes the HTML shown in the collapsible
      // pane.
      Object description = str;
      if (l >= 0L) {
        if (str == null) {
          if (tipsAvailable) {
            // Tips box goes first, with 15 px below it, and its presence is recorded in a flag
            // field.
            add((JCheckBox)p.c(959472442593995368L, l).get(this),
                gridBag.nextLine().insetBottom(15));
            p.c(960338810305123324L, l).setBoolean(this, true);
          }
          // Subscription box is always added on this path, and the flag set next records that it
          // is shown.
          add((JCheckBox)p.c(959522178064476163L, l).get(this), gridBag.nextLine());
          p.c(959292177084736244L, l).setBoolean(this, true);
        }
        description = invoke(p.d(1150202648561562379L, l), null,
                             p.a(decode(-538828770 - -(char) -9541, 538828770 - (char) -12216, (int)l), (short)bundleHigh, (char)bundleMid, bundleLow, new Object[0]));
      }
      // Description pane starts hidden; only the arrow runnable below changes its visibility.
      JEditorPane jEditorPane = (JEditorPane)invoke(p.d(959562012756224117L, l), null, p.a((short)paneHigh, description, (char)paneMid, paneLow));
      jEditorPane.addHyperlinkListener(new BrowserHyperlinkListener());
      jEditorPane.setVisible(false);
      // Shared between the link listener and the arrow runnable so that both see one expanded
      // state.
      AtomicBoolean expanded = new AtomicBoolean(false);
      Object linkText = invoke(p.d(1150202648561562379L, l), null,
                               p.a(decode(-538828770 - -(char) -9536, -538828770 - -(char) -17287, (int)l), (short)bundleHigh, (char)bundleMid, bundleLow, new Object[0]));
      final JEditorPane jEditorPane2 = (JEditorPane)invoke(p.d(959562012756224117L, l), null, p.a((short)paneHigh, linkText, (char)paneMid, paneLow));
      // The link listener gets this panel, the shared flag and the hidden description pane.
      jEditorPane2.addHyperlinkListener(new SubscriptionLinkListener(this, expanded, jEditorPane));
      jEditorPane2.setFont(JBUI.Fonts.smallFont());
      ArrowLabel arrow = (ArrowLabel)invoke(p.d(996297336330960426L, l), null,
                                            p.a(null, arrowKey, AllIcons.General.ArrowDown, (Runnable)() -> {
                                              try {
                                                long key = 95462549524857L;
                                                String flag = FlowToken.current();
                                                // Reads the current expanded value; it is inverted
                                                // only when no token is present, so with a token the
                                                // state is written back unchanged.
                                                boolean z = (Boolean)invoke(p.d(-8070153681278943853L, key), expanded, p.d());
                                                if (flag == null) {
                                                  z = !z;
                                                }
                                                invoke(p.d(-7999535179707293913L, key), expanded, p.a(z));
                                                // Visibility is taken from the flag after the write,
                                                // so the pane always matches the stored state.
                                                jEditorPane.setVisible((Boolean)invoke(p.d(-8070153681278943853L, key), expanded, p.d()));
                                                ((List<Runnable>)p.c(-7874540787577215297L, key).get(this)).forEach(Runnable::run);
                                              }
                                              catch (Throwable t) {
                                                throw sneakyThrow(t);
                                              }
                                            }));
      Box arrowPanel = JBBox.createHorizontalBox();
      arrowPanel.add(arrow);
      arrowPanel.add(jEditorPane2);

      // Arrow row goes below the check boxes with 15 px above it, and the description pane follows
      // with 10 px above.
      add(arrowPanel, gridBag.nextLine().insetTop(15));
      add(jEditorPane, gridBag.nextLine().insetTop(10));
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Starts from a boolean flag field; with non-negative l and no token, a true flag is narrowed to
   * whether the check box is selected, so a hidden box reports false.
   */
  boolean isTipsEnabled(long l) {
    try {
      String str = FlowToken.current();
      boolean z = (boolean)p.c(-569729415012620616L, l).getBoolean(this);
      if (l >= 0L) {
        if (str == null) {
          if (z) z = ((JCheckBox)p.c(-570657492673913044L, l).get(this)).isSelected();
        }
      }
      return z;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Uses the same logic as isTipsEnabled with another flag and check box: a true flag yields the
   * box's selection only on the non-negative-l, null-token path.
   */
  boolean isSubscriptionChecked(long l) {
    try {
      String str = FlowToken.current();
      boolean z = (boolean)p.c(-5691306512348750176L, l).getBoolean(this);
      if (l >= 0L) {
        if (str == null) {
          if (z) z = ((JCheckBox)p.c(-5691259582764821417L, l).get(this)).isSelected();
        }
      }
      return z;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  void addListener(long l, Runnable runnable) {
    try {
      // Appends the runnable through a reflective call on a field of this panel; duplicates are
      // not filtered.
      invoke(p.d(7482624904954956168L, l), p.c(7330028785191113150L, l).get(this), p.a(runnable));
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns null when a flag field is false; otherwise it returns a possibly empty list holding up
   * to two decoded entries.
   */
  @Nullable List getTips(long l) {
    try {
      long firstKey = l ^ 0x222d20924488L;
      long secondKey = l ^ 0x7af999a30d98L;
      String str = FlowToken.current();
      if (!((boolean)p.c(-4854983115212139261L, l).getBoolean(this)))
        return null;
      List tips = new ArrayList();
      // The first reflective boolean query decides whether the first entry is added; for positive
      // l with no token, a second query then replaces it.
      boolean enabled = (Boolean)invoke(p.d(-4824955310436751885L, l), this, p.a(firstKey));
      if (l > 0L && str == null) {
        if (enabled) {
          invoke(p.d(-4687821265199624018L, l), tips, p.a(decode(858115290 + 32313, -858115290 + -(char) -32714, (int)l)));
        }
        enabled = (Boolean)invoke(p.d(-4824833993334111845L, l), this, p.a(secondKey));
      }
      // With a token, or when the last query is false, the list is returned as built so far. For
      // example, if the first query is true and the second false, the list holds one entry.
      if (str != null || !enabled) {
        return tips;
      }
      invoke(p.d(-4687821265199624018L, l), tips, p.a(decode(858115290 + 32310, -858115290 + -(char) -31095, (int)l)));
      return tips;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static JEditorPane createHtmlPane(@NlsContexts.DetailedDescription short keyHigh, @NlsContexts.DetailedDescription String text, char keyMid, int keyLow) {
    try {
      // Rebuilds the long from its parts: high 1, mid 2, low 3 give 1<<48 | 2<<32 | 3. The shifts
      // strip sign extension from the short and the int.
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long colorKey = key ^ 0x69c660574a28L;
      JEditorPane panel = new SwingHelper.HtmlViewerBuilder().create();
      HtmlBuilder builder = new HtmlBuilder();
      HtmlChunk.Element style = HtmlChunk.tag(decode(-968476230 + -(char) -29558, 968476230 + 16106, (int)key));
      // The CSS font rule uses the small font, the disabled label foreground and a link color from
      // a reflective call with colorKey.
      style = style.addRaw(UIUtil.getCssFontDeclaration(JBUI.Fonts.smallFont(), UIUtil.getLabelDisabledForeground(), (JBColor)invoke(p.d(6538284409733867987L, key), null, p.a(colorKey)), null));

      builder.append(style).append(HtmlChunk.raw(text).wrapWith(HtmlChunk.body()));
      // Result is a style element followed by a body that wraps the raw text, all inside html; the
      // text is inserted without escaping.
      panel.setText(builder.wrapWith(HtmlChunk.html()).toString());
      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Always throws IllegalStateException whose message is a decoded format string filled with two
   * decoded arguments; code is not read.
   */
  private static void fail(int code) {
    long key = 37574159573245L;
    throw new IllegalStateException(String.format(SubscriptionPanel.decode(-1785697680 - -27213, -1785697680 - -(char) -30772, (int)key),
                                                  SubscriptionPanel.decode(-1785697680 - -27212, -1785697680 - -30603, (int)key),
                                                  SubscriptionPanel.decode(-1785697680 - -27215, 1785697680 - 11577, (int)key)));
  }

  /**
   * Prefers the running application's ApplicationInfo. With no application, it uses the shadow
   * instance only when no token is present, and otherwise returns null.
   */
  private static ApplicationInfoEx getApplicationInfo(short keyHigh, char keyMid, int keyLow) {
    long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
    String str = FlowToken.current();
    ApplicationInfo appInfo = null;
    if (ApplicationManager.getApplication() != null) {
      appInfo = ApplicationInfo.getInstance();
    }
    if (str == null) {
      if (appInfo == null) {
        appInfo = ApplicationInfoImpl.getShadowInstance();
      }
    }
    // The cast assumes the instance implements ApplicationInfoEx; anything else raises
    // ClassCastException.
    return (ApplicationInfoEx)appInfo;
  }

  // Decrypts an entry of the string table once and caches the result
  private static String decode(int selector, int salt, int key) {
    // Only the low 16 bits of the XOR are kept, so the index is never negative, but it must be
    // below the table size of 11.
    int index = (selector ^ key ^ 0xfffff448) & 0xffff;
    // Each entry is decoded at most once per cache slot and later calls return the cached String.
    if (decodedStrings[index] == null) {
      char[] charArray = encodedStrings[index].toCharArray();
      int seed;
      // First character's low byte picks a seed from a 256-way table; the default covers 255.
      switch (charArray[0] & 0xff) {
        case 0: seed = 129; break;
        case 1: seed = 242; break;
        case 2: seed = 21; break;
        case 3: seed = 29; break;
        case 4: seed = 160; break;
        case 5: seed = 81; break;
        case 6: seed = 9; break;
        case 7: seed = 185; break;
        case 8: seed = 108; break;
        case 9: seed = 182; break;
        case 10: seed = 109; break;
        case 11: seed = 188; break;
        case 12: seed = 250; break;
        case 13: seed = 203; break;
        case 14: seed = 38; break;
        case 15: seed = 60; break;
        case 16: seed = 105; break;
        case 17: seed = 222; break;
        case 18: seed = 146; break;
        case 19: seed = 153; break;
        case 20: seed = 155; break;
        case 21: seed = 73; break;
        case 22: seed = 140; break;
        case 23: seed = 49; break;
        case 24: seed = 253; break;
        case 25: seed = 72; break;
        case 26: seed = 96; break;
        case 27: seed = 127; break;
        case 28: seed = 158; break;
        case 29: seed = 112; break;
        case 30: seed = 3; break;
        case 31: seed = 54; break;
        case 32: seed = 62; break;
        case 33: seed = 156; break;
        case 34: seed = 35; break;
        case 35: seed = 5; break;
        case 36: seed = 123; break;
        case 37: seed = 232; break;
        case 38: seed = 106; break;
        case 39: seed = 139; break;
        case 40: seed = 76; break;
        case 41: seed = 199; break;
        case 42: seed = 24; break;
        case 43: seed = 246; break;
        case 44: seed = 121; break;
        case 45: seed = 144; break;
        case 46: seed = 167; break;
        case 47: seed = 224; break;
        case 48: seed = 74; break;
        case 49: seed = 41; break;
        case 50: seed = 163; break;
        case 51: seed = 228; break;
        case 52: seed = 247; break;
        case 53: seed = 7; break;
        case 54: seed = 138; break;
        case 55: seed = 20; break;
        case 56: seed = 174; break;
        case 57: seed = 239; break;
        case 58: seed = 78; break;
        case 59: seed = 251; break;
        case 60: seed = 64; break;
        case 61: seed = 255; break;
        case 62: seed = 34; break;
        case 63: seed = 19; break;
        case 64: seed = 231; break;
        case 65: seed = 143; break;
        case 66: seed = 82; break;
        case 67: seed = 166; break;
        case 68: seed = 48; break;
        case 69: seed = 226; break;
        case 70: seed = 4; break;
        case 71: seed = 227; break;
        case 72: seed = 184; break;
        case 73: seed = 36; break;
        case 74: seed = 238; break;
        case 75: seed = 126; break;
        case 76: seed = 221; break;
        case 77: seed = 148; break;
        case 78: seed = 28; break;
        case 79: seed = 91; break;
        case 80: seed = 150; break;
        case 81: seed = 137; break;
        case 82: seed = 31; break;
        case 83: seed = 133; break;
        case 84: seed = 134; break;
        case 85: seed = 80; break;
        case 86: seed = 86; break;
        case 87: seed = 98; break;
        case 88: seed = 23; break;
        case 89: seed = 16; break;
        case 90: seed = 26; break;
        case 91: seed = 27; break;
        case 92: seed = 66; break;
        case 93: seed = 177; break;
        case 94: seed = 159; break;
        case 95: seed = 225; break;
        case 96: seed = 65; break;
        case 97: seed = 15; break;
        case 98: seed = 236; break;
        case 99: seed = 202; break;
        case 100: seed = 70; break;
        case 101: seed = 50; break;
        case 102: seed = 241; break;
        case 103: seed = 124; break;
        case 104: seed = 171; break;
        case 105: seed = 88; break;
        case 106: seed = 79; break;
        case 107: seed = 103; break;
        case 108: seed = 179; break;
        case 109: seed = 52; break;
        case 110: seed = 233; break;
        case 111: seed = 1; break;
        case 112: seed = 175; break;
        case 113: seed = 131; break;
        case 114: seed = 116; break;
        case 115: seed = 17; break;
        case 116: seed = 213; break;
        case 117: seed = 198; break;
        case 118: seed = 192; break;
        case 119: seed = 234; break;
        case 120: seed = 94; break;
        case 121: seed = 39; break;
        case 122: seed = 252; break;
        case 123: seed = 151; break;
        case 124: seed = 216; break;
        case 125: seed = 194; break;
        case 126: seed = 107; break;
        case 127: seed = 196; break;
        case 128: seed = 125; break;
        case 129: seed = 8; break;
        case 130: seed = 235; break;
        case 131: seed = 0; break;
        case 132: seed = 173; break;
        case 133: seed = 68; break;
        case 134: seed = 69; break;
        case 135: seed = 22; break;
        case 136: seed = 111; break;
        case 137: seed = 237; break;
        case 138: seed = 33; break;
        case 139: seed = 40; break;
        case 140: seed = 142; break;
        case 141: seed = 190; break;
        case 142: seed = 209; break;
        case 143: seed = 59; break;
        case 144: seed = 104; break;
        case 145: seed = 154; break;
        case 146: seed = 195; break;
        case 147: seed = 168; break;
        case 148: seed = 187; break;
        case 149: seed = 164; break;
        case 150: seed = 18; break;
        case 151: seed = 61; break;
        case 152: seed = 63; break;
        case 153: seed = 230; break;
        case 154: seed = 13; break;
        case 155: seed = 115; break;
        case 156: seed = 135; break;
        case 157: seed = 87; break;
        case 158: seed = 75; break;
        case 159: seed = 240; break;
        case 160: seed = 67; break;
        case 161: seed = 114; break;
        case 162: seed = 113; break;
        case 163: seed = 218; break;
        case 164: seed = 145; break;
        case 165: seed = 85; break;
        case 166: seed = 200; break;
        case 167: seed = 207; break;
        case 168: seed = 141; break;
        case 169: seed = 118; break;
        case 170: seed = 245; break;
        case 171: seed = 178; break;
        case 172: seed = 204; break;
        case 173: seed = 55; break;
        case 174: seed = 14; break;
        case 175: seed = 205; break;
        case 176: seed = 110; break;
        case 177: seed = 120; break;
        case 178: seed = 201; break;
        case 179: seed = 254; break;
        case 180: seed = 97; break;
        case 181: seed = 223; break;
        case 182: seed = 170; break;
        case 183: seed = 37; break;
        case 184: seed = 193; break;
        case 185: seed = 220; break;
        case 186: seed = 45; break;
        case 187: seed = 84; break;
        case 188: seed = 42; break;
        case 189: seed = 92; break;
        case 190: seed = 117; break;
        case 191: seed = 51; break;
        case 192: seed = 219; break;
        case 193: seed = 211; break;
        case 194: seed = 90; break;
        case 195: seed = 183; break;
        case 196: seed = 128; break;
        case 197: seed = 2; break;
        case 198: seed = 46; break;
        case 199: seed = 172; break;
        case 200: seed = 162; break;
        case 201: seed = 102; break;
        case 202: seed = 119; break;
        case 203: seed = 208; break;
        case 204: seed = 11; break;
        case 205: seed = 6; break;
        case 206: seed = 181; break;
        case 207: seed = 30; break;
        case 208: seed = 101; break;
        case 209: seed = 157; break;
        case 210: seed = 58; break;
        case 211: seed = 244; break;
        case 212: seed = 56; break;
        case 213: seed = 44; break;
        case 214: seed = 12; break;
        case 215: seed = 152; break;
        case 216: seed = 32; break;
        case 217: seed = 47; break;
        case 218: seed = 248; break;
        case 219: seed = 136; break;
        case 220: seed = 212; break;
        case 221: seed = 229; break;
        case 222: seed = 83; break;
        case 223: seed = 43; break;
        case 224: seed = 147; break;
        case 225: seed = 57; break;
        case 226: seed = 214; break;
        case 227: seed = 100; break;
        case 228: seed = 210; break;
        case 229: seed = 161; break;
        case 230: seed = 71; break;
        case 231: seed = 99; break;
        case 232: seed = 77; break;
        case 233: seed = 132; break;
        case 234: seed = 53; break;
        case 235: seed = 149; break;
        case 236: seed = 95; break;
        case 237: seed = 180; break;
        case 238: seed = 122; break;
        case 239: seed = 243; break;
        case 240: seed = 165; break;
        case 241: seed = 176; break;
        case 242: seed = 93; break;
        case 243: seed = 206; break;
        case 244: seed = 186; break;
        case 245: seed = 191; break;
        case 246: seed = 249; break;
        case 247: seed = 10; break;
        case 248: seed = 189; break;
        case 249: seed = 169; break;
        case 250: seed = 197; break;
        case 251: seed = 215; break;
        case 252: seed = 130; break;
        case 253: seed = 217; break;
        case 254: seed = 25; break;
        default: seed = 89; break;
      }
      // Both masks come from salt XOR key: the low byte feeds even positions and the second byte
      // feeds odd ones.
      int mixed = salt ^ key;
      // Subtraction wraps into 0..255: a low byte of 16 with seed 20 gives -4, then 252.
      int evenMask = (mixed & 0xff) - seed;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - seed;
      if (oddMask < 0) {
        oddMask += 256;
      }
      // Even and odd positions have separate running masks, and each mask depends on the
      // characters already decoded, so entries must be decoded from the start.
      for (int i = 0; i < charArray.length; i++) {
        if (i % 2 == 0) {
          charArray[i] = (char)(charArray[i] ^ evenMask);
          // Rotates the mask right by 3 within 8 bits and mixes in the decoded char: mask 0x01
          // becomes 0x20 before the XOR.
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ charArray[i]) & 0xff;
        }
        else {
          charArray[i] = (char)(charArray[i] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ charArray[i]) & 0xff;
        }
      }
      decodedStrings[index] = new String(charArray).intern();
    }
    return decodedStrings[index];
  }

  // Calls a reflectively resolved method and rethrows the exception thrown by its body
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    try {
      // Any exception from reflection itself, such as IllegalAccessException, propagates unchanged
      // to the caller.
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // Unwraps the reflective wrapper so callers see the exception the invoked method threw.
      throw e.getTargetException();
    }
  }

  /**
   * Unchecked cast lets any Throwable leave a method that declares none; it never returns, and the
   * return type only lets callers write throw sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
