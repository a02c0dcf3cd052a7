package com.intellij.ide.remoteproxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.intellij.client.tasks.Task;
import com.intellij.ide.remote.Channel;
import com.intellij.ide.remote.ClientSession;
import com.intellij.ide.remote.Session;
import com.intellij.ide.sessionevents.ClientState;
import com.intellij.ide.remote.model.ActionContext;
import com.intellij.ide.consent.ActionState;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Members are reached through CodeWithMeReflection by numeric ids and keys.
public abstract class ReflectiveModel extends ReflectiveModelProxy {
  @NotNull
  protected final ClientSession context;
  protected final ActionState host;
  private boolean busy;
  private static final String[] strings;
  private static final String[] stringCache;

  protected ReflectiveModel(@NotNull ClientSession context, @NotNull Session session, @NotNull ActionState host, @NotNull long klassId, @NotNull ActionContext _context) {
    super(checkArguments(context, session, host, _context), klassId ^ 0x597e8970b57eL);
    long _factory_ = klassId ^ 0x57d376ee4b6eL;
    long _onApply = klassId ^ 0x1c51fd82b47L;
    long _onConnect = klassId ^ 0x1a10dc0a78e9L;
    long _context$ = klassId ^ 0x3a61281fd14dL;
    long bindKey = klassId ^ 0x61de7d03f3d7L;
    this.context = context;
    this.host = host;
    try {
      Object[] arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2100094611930870347L, klassId).get(null), _factory_, null);
      Method method = CodeWithMeReflection.method(2101273278327997104L, klassId);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2152181214888554826L, klassId).get(null), _factory_, null);
      method = CodeWithMeReflection.method(2101273278327997104L, klassId);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2099417814754680271L, klassId).get(null), _onApply, null);
      method = CodeWithMeReflection.method(2117402678167837219L, klassId);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2102556259885327575L, klassId).get(null), CodeWithMeReflection.field(2152181214888554826L, klassId).get(null), CodeWithMeReflection.field(2100094611930870347L, klassId).get(null), (BiFunction<CardState, CardState, CardState>) (vm, h) -> {
        try {
          long lambdaKey = 48620352163916L;
          String flag = ProxyMode.marker();
          if (flag != null) {
            return h;
          }
          if (h != null) {
            CodeWithMeReflection.field(-3136203498517009041L, lambdaKey).setBoolean(this, true);
            return h;
          }
          CodeWithMeReflection.field(-3136203498517009041L, lambdaKey).setBoolean(this, false);
          return vm;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, _onConnect);
      method = CodeWithMeReflection.method(2145896834385667967L, klassId);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(_context$, CodeWithMeReflection.field(2102556259885327575L, klassId).get(null), (Consumer<CardState>) vm -> {
        try {
          long lambdaKey = 91201010874165L;
          long modeKey = lambdaKey ^ 0x1d5c9d0b6309L;
          if (vm != null) {
            return;
          }
          ProxyMode mode;
          if (CodeWithMeReflection.field(3675088216295508502L, lambdaKey).getBoolean(this)) {
            mode = (ProxyMode) CodeWithMeReflection.field(3837702828952705580L, lambdaKey).get(null);
          } else {
            mode = (ProxyMode) CodeWithMeReflection.field(3871230797999921453L, lambdaKey).get(null);
          }
          Object[] callArguments = CodeWithMeReflection.args(mode, modeKey, null);
          Method callMethod = CodeWithMeReflection.method(3841133314759453399L, lambdaKey);
          try {
            callMethod.invoke(this, callArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      method = CodeWithMeReflection.method(2097202646333126020L, klassId);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2107083766387737178L, klassId).get(null), bindKey, CodeWithMeReflection.field(2100954444237593615L, klassId).get(null), (Function<Session, CardEvent>) this::createView);
      method = CodeWithMeReflection.method(2144228403156066786L, klassId);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2101059744472123885L, klassId).get(null), _onApply, null);
      method = CodeWithMeReflection.method(2117402678167837219L, klassId);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(_context$, CodeWithMeReflection.field(2107083766387737178L, klassId).get(null), (Consumer<CardEvent>) h -> {
        try {
          long lambdaKey = 137457207826966L;
          long checkKey = lambdaKey ^ 0x4a4708fc2427L;
          int checkHigh = (int) (checkKey >>> 48);
          int checkMiddle = (int) (checkKey << 16 >>> 48);
          int checkLow = (int) (checkKey << 32 >>> 32);
          long valueKey = lambdaKey ^ 0x67f900d0d1aeL;
          long updateKey = lambdaKey ^ 0x64bcd7ed6e03L;
          String flag = ProxyMode.marker();
          Object value = h;
          if (flag == null) {
            Object[] callArguments = CodeWithMeReflection.args((short) checkHigh, (char) checkMiddle, checkLow);
            Method callMethod = CodeWithMeReflection.method(6370223222980946313L, lambdaKey);
            boolean handled;
            try {
              handled = (Boolean) callMethod.invoke(value, callArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (handled) {
              return;
            }
            callArguments = CodeWithMeReflection.args(valueKey);
            callMethod = CodeWithMeReflection.method(6369903593916273874L, lambdaKey);
            try {
              value = callMethod.invoke(h, callArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (value != null) {
            Object[] callArguments = CodeWithMeReflection.args(CodeWithMeReflection.field(6371489345640533161L, lambdaKey).get(null), updateKey, null);
            Method callMethod = CodeWithMeReflection.method(6352015003013537639L, lambdaKey);
            try {
              callMethod.invoke(this, callArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      method = CodeWithMeReflection.method(2097202646333126020L, klassId);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2063907346119315254L, klassId).get(null), bindKey, CodeWithMeReflection.field(2101059744472123885L, klassId).get(null), (Function<Task, Runnable>) c -> {
        long lambdaKey = 14260603085596L;
        try {
          return c != null ? (() -> {
            try {
              long runKey = 104315157038562L;
              long refreshKey = runKey ^ 0x35ba7fbebabcL;
              Object[] callArguments = CodeWithMeReflection.args((short) (int) (refreshKey >>> 48), (char) (int) (refreshKey << 16 >>> 48), (int) (refreshKey << 32 >>> 32));
              Method callMethod = CodeWithMeReflection.method(4743461152137425049L, runKey);
              try {
                callMethod.invoke(this, callArguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }) : null;
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
      });
      method = CodeWithMeReflection.method(2144228403156066786L, klassId);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2100954444237593615L, klassId).get(null), _onApply, session);
      method = CodeWithMeReflection.method(2117402678167837219L, klassId);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2147028542293027930L, klassId).get(null), bindKey, CodeWithMeReflection.field(2100954444237593615L, klassId).get(null), (Function<Session, String>) s -> {
        try {
          long lambdaKey = 3570887209740L;
          Object[] callArguments = CodeWithMeReflection.args(lambdaKey ^ 0x512f78ca00b5L, s, host);
          Method callMethod = CodeWithMeReflection.method(-5243853376122617612L, lambdaKey);
          try {
            return (String) callMethod.invoke(null, callArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      method = CodeWithMeReflection.method(2144228403156066786L, klassId);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Runs the argument checks before the superclass constructor is entered.
  private static ActionContext checkArguments(ClientSession context, Session session, ActionState host, ActionContext _context) {
    if (context == null) {
      throwInvalidArgument(0);
    }

    if (session == null) {
      throwInvalidArgument(1);
    }

    if (host == null) {
      throwInvalidArgument(2);
    }

    if (_context == null) {
      throwInvalidArgument(3);
    }

    return _context;
  }

  protected final CardEvent<Task> createView(@NotNull Session s) {
    try {
      long key = 13742729059412L;
      long widgetKey = key ^ 0x21f6d4b517f4L;
      int widgetHigh = (int) (widgetKey >>> 48);
      int widgetMiddle = (int) (widgetKey << 16 >>> 48);
      int widgetLow = (int) (widgetKey << 32 >>> 32);
      String flag = ProxyMode.marker();
      if (flag == null && s == null) {
        Object[] arguments = CodeWithMeReflection.args(4);
        Method method = CodeWithMeReflection.method(-2854831008523830567L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      ActionState state = (ActionState) CodeWithMeReflection.field(-2439566158919423523L, key).get(this);
      Object[] arguments = CodeWithMeReflection.args((short) widgetHigh, (char) widgetMiddle, s, widgetLow, state);
      Method method = CodeWithMeReflection.method(-2336107920579461889L, key);
      Object widget;
      try {
        widget = method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(widget);
      method = CodeWithMeReflection.method(-2439525052687543560L, key);
      try {
        return (CardEvent) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nullable
  public static Task createWidget(@NotNull short _factory, @NotNull char _onApply, @NotNull Session s, int _onConnect, @NotNull ActionState host) {
    try {
      long _context$ = (long) _factory << 48 | (long) _onApply << 48 >>> 16 | (long) _onConnect << 32 >>> 32;
      long _ctor = _context$ ^ 0x332d850afe91L;
      String flag = ProxyMode.marker();
      if (s == null) {
        Object[] arguments = CodeWithMeReflection.args(5);
        Method method = CodeWithMeReflection.method(-3488676022883209939L, _context$);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object result = host;
      if (flag == null) {
        if (result == null) {
          Object[] arguments = CodeWithMeReflection.args(6);
          Method method = CodeWithMeReflection.method(-3488676022883209939L, _context$);
          try {
            method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        Object[] arguments = CodeWithMeReflection.args(_ctor, s);
        Method method = CodeWithMeReflection.method(-3910722944683984350L, _context$);
        Object found;
        try {
          found = method.invoke(host, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        arguments = CodeWithMeReflection.args(found);
        method = CodeWithMeReflection.method(-3893568818243848755L, _context$);
        Object wrapped;
        try {
          wrapped = method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        arguments = CodeWithMeReflection.args((Function<Channel, Task>) ctx -> {
          try {
            long channelKey = 38060562199089L;
            Object[] callArguments = CodeWithMeReflection.args(channelKey ^ 0x75e17349587eL);
            Method callMethod = CodeWithMeReflection.method(3696070965741246907L, channelKey);
            try {
              return (Task) callMethod.invoke(ctx, callArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        method = CodeWithMeReflection.method(-3893474769506462431L, _context$);
        Object mapped;
        try {
          mapped = method.invoke(wrapped, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        arguments = CodeWithMeReflection.args(null);
        method = CodeWithMeReflection.method(-3984559684067773647L, _context$);
        try {
          result = method.invoke(mapped, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return (Task) result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  protected static String describe(long _onApply, @NotNull Session s, @NotNull ActionState host) {
    try {
      String flag = ProxyMode.marker();
      Object result = host;
      if (_onApply > 0L) {
        if (flag == null && result == null) {
          Object[] arguments = CodeWithMeReflection.args(7);
          Method method = CodeWithMeReflection.method(-5220582099996781260L, _onApply);
          try {
            method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        Object[] arguments = CodeWithMeReflection.args(s);
        Method method = CodeWithMeReflection.method(-5653356535522353314L, _onApply);
        try {
          result = method.invoke(result, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return (String) result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void refreshState(short _factory, char _onConnect, int v) {
    try {
      long _build = (long) _factory << 48 | (long) _onConnect << 48 >>> 16 | (long) v << 32 >>> 32;
      long v1 = _build ^ 0x515558c2beaaL;
      int viewHigh = (int) (v1 >>> 48);
      int viewMiddle = (int) (v1 << 16 >>> 48);
      int viewLow = (int) (v1 << 32 >>> 32);
      long updateKey = _build ^ 0x72dd2bb9cb4bL;
      Object main = CodeWithMeReflection.field(-202188515769228714L, _build).get(null);
      Object[] arguments = CodeWithMeReflection.args((short) viewHigh, CodeWithMeReflection.field(-206033444021229087L, _build).get(null), (char) viewMiddle, viewLow);
      Method method = CodeWithMeReflection.method(-211362076747747112L, _build);
      Object view;
      try {
        view = method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args((Task) view);
      method = CodeWithMeReflection.method(-202811543593635342L, _build);
      Object card;
      try {
        card = method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(main, updateKey, card);
      method = CodeWithMeReflection.method(-184940482788951505L, _build);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(-206033444021229087L, _build).get(null), updateKey, null);
      method = CodeWithMeReflection.method(-184940482788951505L, _build);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  boolean matchesCurrent(long v) {
    try {
      long sessionKey = v ^ 0x38929570191cL;
      int sessionHigh = (int) (sessionKey >>> 48);
      int sessionMiddle = (int) (sessionKey << 16 >>> 48);
      int sessionLow = (int) (sessionKey << 32 >>> 32);
      long currentKey = v ^ 0x7d870b84f7d8L;
      Object[] arguments = CodeWithMeReflection.args((short) sessionHigh, CodeWithMeReflection.field(6526292212255038389L, v).get(null), (char) sessionMiddle, sessionLow);
      Method method = CodeWithMeReflection.method(6532328908946446190L, v);
      Object found;
      try {
        found = method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Session selected = (Session) found;
      Object owner = CodeWithMeReflection.field(6528219848275504481L, v).get(this);
      arguments = CodeWithMeReflection.args(currentKey);
      method = CodeWithMeReflection.method(6553032979661710153L, v);
      Session current;
      try {
        current = (Session) method.invoke(owner, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      return selected.equals(current);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public boolean isAvailable(long _fromContext) {
    try {
      long checkKey = _fromContext ^ 0x5683de69b837L;
      String flag = ProxyMode.marker();
      Object[] arguments = CodeWithMeReflection.args(checkKey);
      Method method = CodeWithMeReflection.method(-2112706279285656794L, _fromContext);
      boolean available;
      try {
        available = (Boolean) method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (_fromContext > 0L && flag == null) {
        if (!available) {
          return false;
        }

        Object target = CodeWithMeReflection.field(-2112524683524250095L, _fromContext).get(this);
        arguments = CodeWithMeReflection.noArgs();
        method = CodeWithMeReflection.method(-2108497352159201121L, _fromContext);
        try {
          available = (Boolean) method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return available;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  void handleEvent(@NotNull ClientState init, long _onApply) {
    try {
      long _bootstrap = _onApply ^ 0x4101ce90b5d2L;
      long eventKey = _onApply ^ 0x5a1b289bd92fL;
      String flag = ProxyMode.marker();
      if (init == null) {
        Object[] arguments = CodeWithMeReflection.args(8);
        Method method = CodeWithMeReflection.method(-1652867729034802249L, _onApply);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object target = flag;
      if (_onApply >= 0L) {
        if (flag == null) {
          Object[] arguments = CodeWithMeReflection.args(_bootstrap);
          Method method = CodeWithMeReflection.method(-1203798831615312189L, _onApply);
          boolean accepted;
          try {
            accepted = (Boolean) method.invoke(this, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          if (!accepted) {
            return;
          }
        }

        target = CodeWithMeReflection.field(-1198004455213570732L, _onApply).get(null);
      }

      Object[] arguments = CodeWithMeReflection.args(target, eventKey, init);
      Method method = CodeWithMeReflection.method(-1221920968752732085L, _onApply);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void throwInvalidArgument(int argumentIndex) {
    long key = 44707840260882L;
    String flag = ProxyMode.marker();
    String format = decryptString(1525654800 + 6158, -1525654800 - 2318, (int) key);
    Object[] values = new Object[3];
    if (flag == null) {
      switch (argumentIndex) {
        case 1:
          values[0] = decryptString(1525654800 + 6156, -1525654800 - -8912, (int) key);
          break;
        case 2:
          values[0] = decryptString(1525654800 + 6157, 1525654800 + 11868, (int) key);
          break;
        case 3:
          values[0] = decryptString(1525654800 + 6154, -1525654800 - 6202, (int) key);
          break;
        case 4:
        case 5:
          values[0] = decryptString(1525654800 + 6155, -1525654800 - 5975, (int) key);
          break;
        case 6:
        case 7:
          values[0] = decryptString(1525654800 + 6152, 1525654800 + 13985, (int) key);
          break;
        case 8:
          values[0] = decryptString(1525654800 + 6153, -1525654800 - -2059, (int) key);
          break;
        default:
          values[0] = decryptString(1525654800 + 6159, -1525654800 - 18444, (int) key);
          break;
      }
    }

    values[1] = decryptString(1525654800 + 6150, -1525654800 - -2911, (int) key);
    if (flag == null) {
      switch (argumentIndex) {
        case 4:
          values[2] = decryptString(1525654800 + 6148, -1525654800 - 19959, (int) key);
          break;
        case 5:
        case 6:
          values[2] = decryptString(1525654800 + 6149, -1525654800 - 9064, (int) key);
          break;
        case 7:
          values[2] = decryptString(1525654800 + 6146, -1525654800 - 9229, (int) key);
          break;
        case 8:
          values[2] = decryptString(1525654800 + 6147, -1525654800 - 16848, (int) key);
          break;
        default:
          values[2] = decryptString(1525654800 + 6151, 1525654800 + 9001, (int) key);
          break;
      }
    }

    String message = String.format(format, values);
    throw new IllegalArgumentException(message);
  }

  // Decodes the string table used by decryptString.
  static {
    String[] decoded = new String[14];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char segmentLength = '>';
    int position = -1;
    int key = 108;
    boolean lastBlob = false;

    while (true) {
      position++;
      String segment = blob.substring(position, position + segmentLength);
      char[] chars = segment.toCharArray();
      int index = 0;

      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 44;
            break;
          case 1:
            mask = 16;
            break;
          case 2:
            mask = 17;
            break;
          case 3:
            mask = 118;
            break;
          case 4:
            mask = 86;
            break;
          case 5:
            mask = 127;
            break;
          default:
            mask = 74;
            break;
        }

        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);

      decoded[count++] = new String(chars).intern();
      if ((position += segmentLength) < blobLength) {
        segmentLength = blob.charAt(position);
        continue;
      }

      if (lastBlob) {
        break;
      }

      blob = "";
      blobLength = "".length();
      segmentLength = '\u0007';
      position = -1;
      key = 104;
      lastBlob = true;
    }

    strings = decoded;
    stringCache = new String[14];
  }

  private static IllegalArgumentException unwrap(IllegalArgumentException e) {
    return e;
  }

  private static String decryptString(int packedField, int masked, int packedMask) {
    int slot = (packedField ^ packedMask ^ 0x460c) & 0xffff;
    if (stringCache[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 79;
          break;
        case 1:
          shift = 192;
          break;
        case 2:
          shift = 220;
          break;
        case 3:
          shift = 188;
          break;
        case 4:
          shift = 171;
          break;
        case 5:
          shift = 32;
          break;
        case 6:
          shift = 11;
          break;
        case 7:
          shift = 71;
          break;
        case 8:
          shift = 200;
          break;
        case 9:
          shift = 102;
          break;
        case 10:
          shift = 172;
          break;
        case 11:
          shift = 248;
          break;
        case 12:
          shift = 84;
          break;
        case 13:
          shift = 211;
          break;
        case 14:
          shift = 196;
          break;
        case 15:
          shift = 19;
          break;
        case 16:
          shift = 116;
          break;
        case 17:
          shift = 247;
          break;
        case 18:
          shift = 82;
          break;
        case 19:
          shift = 101;
          break;
        case 20:
          shift = 83;
          break;
        case 21:
          shift = 181;
          break;
        case 22:
          shift = 6;
          break;
        case 23:
          shift = 197;
          break;
        case 24:
          shift = 67;
          break;
        case 25:
          shift = 229;
          break;
        case 26:
          shift = 201;
          break;
        case 27:
          shift = 143;
          break;
        case 28:
          shift = 114;
          break;
        case 29:
          shift = 51;
          break;
        case 30:
          shift = 4;
          break;
        case 31:
          shift = 10;
          break;
        case 32:
          shift = 62;
          break;
        case 33:
          shift = 209;
          break;
        case 34:
          shift = 90;
          break;
        case 35:
          shift = 30;
          break;
        case 36:
          shift = 193;
          break;
        case 37:
          shift = 130;
          break;
        case 38:
          shift = 133;
          break;
        case 39:
          shift = 175;
          break;
        case 40:
          shift = 178;
          break;
        case 41:
          shift = 108;
          break;
        case 42:
          shift = 87;
          break;
        case 43:
          shift = 176;
          break;
        case 44:
          shift = 66;
          break;
        case 45:
          shift = 225;
          break;
        case 46:
          shift = 165;
          break;
        case 47:
          shift = 85;
          break;
        case 48:
          shift = 189;
          break;
        case 49:
          shift = 0;
          break;
        case 50:
          shift = 47;
          break;
        case 51:
          shift = 243;
          break;
        case 52:
          shift = 147;
          break;
        case 53:
          shift = 18;
          break;
        case 54:
          shift = 111;
          break;
        case 55:
          shift = 159;
          break;
        case 56:
          shift = 207;
          break;
        case 57:
          shift = 167;
          break;
        case 58:
          shift = 91;
          break;
        case 59:
          shift = 185;
          break;
        case 60:
          shift = 105;
          break;
        case 61:
          shift = 152;
          break;
        case 62:
          shift = 70;
          break;
        case 63:
          shift = 22;
          break;
        case 64:
          shift = 249;
          break;
        case 65:
          shift = 161;
          break;
        case 66:
          shift = 126;
          break;
        case 67:
          shift = 98;
          break;
        case 68:
          shift = 40;
          break;
        case 69:
          shift = 164;
          break;
        case 70:
          shift = 1;
          break;
        case 71:
          shift = 53;
          break;
        case 72:
          shift = 64;
          break;
        case 73:
          shift = 34;
          break;
        case 74:
          shift = 177;
          break;
        case 75:
          shift = 219;
          break;
        case 76:
          shift = 16;
          break;
        case 77:
          shift = 112;
          break;
        case 78:
          shift = 25;
          break;
        case 79:
          shift = 145;
          break;
        case 80:
          shift = 5;
          break;
        case 81:
          shift = 97;
          break;
        case 82:
          shift = 8;
          break;
        case 83:
          shift = 72;
          break;
        case 84:
          shift = 180;
          break;
        case 85:
          shift = 122;
          break;
        case 86:
          shift = 221;
          break;
        case 87:
          shift = 142;
          break;
        case 88:
          shift = 230;
          break;
        case 89:
          shift = 179;
          break;
        case 90:
          shift = 52;
          break;
        case 91:
          shift = 148;
          break;
        case 92:
          shift = 110;
          break;
        case 93:
          shift = 95;
          break;
        case 94:
          shift = 163;
          break;
        case 95:
          shift = 49;
          break;
        case 96:
          shift = 204;
          break;
        case 97:
          shift = 23;
          break;
        case 98:
          shift = 205;
          break;
        case 99:
          shift = 104;
          break;
        case 100:
          shift = 48;
          break;
        case 101:
          shift = 107;
          break;
        case 102:
          shift = 215;
          break;
        case 103:
          shift = 136;
          break;
        case 104:
          shift = 65;
          break;
        case 105:
          shift = 231;
          break;
        case 106:
          shift = 92;
          break;
        case 107:
          shift = 214;
          break;
        case 108:
          shift = 59;
          break;
        case 109:
          shift = 232;
          break;
        case 110:
          shift = 3;
          break;
        case 111:
          shift = 2;
          break;
        case 112:
          shift = 170;
          break;
        case 113:
          shift = 237;
          break;
        case 114:
          shift = 241;
          break;
        case 115:
          shift = 235;
          break;
        case 116:
          shift = 245;
          break;
        case 117:
          shift = 135;
          break;
        case 118:
          shift = 26;
          break;
        case 119:
          shift = 158;
          break;
        case 120:
          shift = 160;
          break;
        case 121:
          shift = 31;
          break;
        case 122:
          shift = 29;
          break;
        case 123:
          shift = 57;
          break;
        case 124:
          shift = 213;
          break;
        case 125:
          shift = 195;
          break;
        case 126:
          shift = 37;
          break;
        case 127:
          shift = 251;
          break;
        case 128:
          shift = 45;
          break;
        case 129:
          shift = 74;
          break;
        case 130:
          shift = 118;
          break;
        case 131:
          shift = 134;
          break;
        case 132:
          shift = 35;
          break;
        case 133:
          shift = 149;
          break;
        case 134:
          shift = 182;
          break;
        case 135:
          shift = 117;
          break;
        case 136:
          shift = 128;
          break;
        case 137:
          shift = 191;
          break;
        case 138:
          shift = 226;
          break;
        case 139:
          shift = 156;
          break;
        case 140:
          shift = 239;
          break;
        case 141:
          shift = 252;
          break;
        case 142:
          shift = 144;
          break;
        case 143:
          shift = 86;
          break;
        case 144:
          shift = 68;
          break;
        case 145:
          shift = 13;
          break;
        case 146:
          shift = 39;
          break;
        case 147:
          shift = 106;
          break;
        case 148:
          shift = 155;
          break;
        case 149:
          shift = 217;
          break;
        case 150:
          shift = 162;
          break;
        case 151:
          shift = 69;
          break;
        case 152:
          shift = 20;
          break;
        case 153:
          shift = 46;
          break;
        case 154:
          shift = 157;
          break;
        case 155:
          shift = 146;
          break;
        case 156:
          shift = 81;
          break;
        case 157:
          shift = 218;
          break;
        case 158:
          shift = 61;
          break;
        case 159:
          shift = 206;
          break;
        case 160:
          shift = 183;
          break;
        case 161:
          shift = 194;
          break;
        case 162:
          shift = 150;
          break;
        case 163:
          shift = 199;
          break;
        case 164:
          shift = 109;
          break;
        case 165:
          shift = 33;
          break;
        case 166:
          shift = 78;
          break;
        case 167:
          shift = 123;
          break;
        case 168:
          shift = 202;
          break;
        case 169:
          shift = 12;
          break;
        case 170:
          shift = 77;
          break;
        case 171:
          shift = 203;
          break;
        case 172:
          shift = 244;
          break;
        case 173:
          shift = 7;
          break;
        case 174:
          shift = 99;
          break;
        case 175:
          shift = 184;
          break;
        case 176:
          shift = 38;
          break;
        case 177:
          shift = 222;
          break;
        case 178:
          shift = 228;
          break;
        case 179:
          shift = 250;
          break;
        case 180:
          shift = 27;
          break;
        case 181:
          shift = 173;
          break;
        case 182:
          shift = 75;
          break;
        case 183:
          shift = 208;
          break;
        case 184:
          shift = 54;
          break;
        case 185:
          shift = 174;
          break;
        case 186:
          shift = 227;
          break;
        case 187:
          shift = 236;
          break;
        case 188:
          shift = 24;
          break;
        case 189:
          shift = 28;
          break;
        case 190:
          shift = 42;
          break;
        case 191:
          shift = 93;
          break;
        case 192:
          shift = 127;
          break;
        case 193:
          shift = 154;
          break;
        case 194:
          shift = 55;
          break;
        case 195:
          shift = 210;
          break;
        case 196:
          shift = 240;
          break;
        case 197:
          shift = 234;
          break;
        case 198:
          shift = 169;
          break;
        case 199:
          shift = 9;
          break;
        case 200:
          shift = 41;
          break;
        case 201:
          shift = 103;
          break;
        case 202:
          shift = 96;
          break;
        case 203:
          shift = 190;
          break;
        case 204:
          shift = 76;
          break;
        case 205:
          shift = 224;
          break;
        case 206:
          shift = 187;
          break;
        case 207:
          shift = 14;
          break;
        case 208:
          shift = 151;
          break;
        case 209:
          shift = 63;
          break;
        case 210:
          shift = 125;
          break;
        case 211:
          shift = 121;
          break;
        case 212:
          shift = 233;
          break;
        case 213:
          shift = 212;
          break;
        case 214:
          shift = 119;
          break;
        case 215:
          shift = 254;
          break;
        case 216:
          shift = 141;
          break;
        case 217:
          shift = 80;
          break;
        case 218:
          shift = 124;
          break;
        case 219:
          shift = 50;
          break;
        case 220:
          shift = 140;
          break;
        case 221:
          shift = 166;
          break;
        case 222:
          shift = 73;
          break;
        case 223:
          shift = 168;
          break;
        case 224:
          shift = 137;
          break;
        case 225:
          shift = 132;
          break;
        case 226:
          shift = 43;
          break;
        case 227:
          shift = 94;
          break;
        case 228:
          shift = 58;
          break;
        case 229:
          shift = 56;
          break;
        case 230:
          shift = 216;
          break;
        case 231:
          shift = 44;
          break;
        case 232:
          shift = 198;
          break;
        case 233:
          shift = 242;
          break;
        case 234:
          shift = 139;
          break;
        case 235:
          shift = 246;
          break;
        case 236:
          shift = 153;
          break;
        case 237:
          shift = 129;
          break;
        case 238:
          shift = 21;
          break;
        case 239:
          shift = 186;
          break;
        case 240:
          shift = 15;
          break;
        case 241:
          shift = 88;
          break;
        case 242:
          shift = 113;
          break;
        case 243:
          shift = 89;
          break;
        case 244:
          shift = 255;
          break;
        case 245:
          shift = 17;
          break;
        case 246:
          shift = 131;
          break;
        case 247:
          shift = 100;
          break;
        case 248:
          shift = 223;
          break;
        case 249:
          shift = 115;
          break;
        case 250:
          shift = 60;
          break;
        case 251:
          shift = 238;
          break;
        case 252:
          shift = 253;
          break;
        case 253:
          shift = 36;
          break;
        case 254:
          shift = 120;
          break;
        default:
          shift = 138;
          break;
      }

      int mixed;
      int low = ((mixed = masked ^ packedMask) & 0xff) - shift;
      if (low < 0) {
        low += 256;
      }

      int high = ((mixed & 0xffff) >>> 8) - shift;
      if (high < 0) {
        high += 256;
      }

      for (int index = 0; index < chars.length; index++) {
        if (index % 2 == 0) {
          chars[index] = (char) (chars[index] ^ low);
          low = ((low >>> 3 | low << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (chars[index] ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[index]) & 0xff;
        }
      }

      stringCache[slot] = new String(chars).intern();
    }

    return stringCache[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
