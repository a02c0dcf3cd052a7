package com.intellij.ide.H.y;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;
import com.jetbrains.codeWithMe.model.p;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class K extends com.intellij.ide.H.U {
   public static final Key<String> P;
   private com.intellij.ide.H.M Y;
   private com.intellij.ide.H.o U;
   private com.intellij.ide.H.Y.lB e;
   private final ConcurrentMap<String, n> v;
   private static final String[] a;
   private static final String[] d;

   // Decodes the string table in two blocks, each chunk masked with its block key.
   static {
      long key = 54685062776925L;
      String[] table = new String[16];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      char chunkLength = '\u0005';
      int position = -1;
      int blockKey = 74;
      boolean lastBlock = false;
      while (true) {
         position++;
         char[] chars = data.substring(position, position + chunkLength).toCharArray();
         int index = 0;
         do {
            int step;
            switch (index % 7) {
               case 0:
                  step = 2;
                  break;
               case 1:
                  step = 15;
                  break;
               case 2:
                  step = 101;
                  break;
               case 3:
                  step = 114;
                  break;
               case 4:
                  step = 9;
                  break;
               case 5:
                  step = 66;
                  break;
               default:
                  step = 57;
                  break;
            }
            chars[index] = (char) (chars[index] ^ (blockKey ^ step));
            index++;
         } while (index < chars.length);
         table[count++] = new String(chars).intern();
         if ((position += chunkLength) < dataLength) {
            chunkLength = data.charAt(position);
            continue;
         }
         if (lastBlock) {
            break;
         }
         data = "";
         dataLength = data.length();
         chunkLength = '\u001c';
         position = -1;
         blockKey = 27;
         lastBlock = true;
      }
      a = table;
      d = new String[16];
      P = Key.create(b(1539155010 + 20682, 1539155010 + 4080, (int) key));
   }

   public K() {
      long key = 22259558255505L;
      long nameKey = key ^ 0x74cbeb213b4eL;
      long packed = key ^ 0x6d3483ce293bL;
      int packedHigh = (int) (packed >>> 48);
      int packedMiddle = (int) (packed << 16 >>> 48);
      int packedLow = (int) (packed << 32 >>> 32);
      long modelKey = key ^ 0x3a9a18580182L;
      long idKey = key ^ 0x308c7c29f113L;
      long sourceKey = key ^ 0x4987948e1615L;
      long stateKey = key ^ 0x7a27d6815685L;
      try {
         int[] flags = n.l_16();
         v = new ConcurrentHashMap<>();
         C component = new C();
         p.c(736070727449649654L, key).set(null, component);
         Object[] createArgs = p.a(ApplicationNamesInfo.getInstance().getLowercaseProductName(), nameKey);
         Method createMethod = p.d(742213679560175974L, key);
         com.intellij.ide.H.z session;
         try {
            session = (com.intellij.ide.H.z) createMethod.invoke(null, createArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (flags != null) {
            return;
         }
         if (session == null) {
            session = (com.intellij.ide.H.z) p.c(742869270334430247L, key).get(null);
         }
         U = new yu((short) packedHigh, session, (char) packedMiddle, packedLow);
         Y = new com.intellij.ide.H.M(session, modelKey);
         Object[] idArgs = p.a(idKey);
         Method idMethod = p.d(726496461442183867L, key);
         String id;
         try {
            id = (String) idMethod.invoke(session, idArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         this.e = new com.intellij.ide.H.Y.lB(new com.intellij.ide.H.v.y(sourceKey, id), stateKey);
         p.c(722976305674951912L, key).setBoolean(this, true);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public static synchronized K l_11(short keyHigh, char keyMiddle, int keyLow) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
         long checkKey = key ^ 0x2c7fc27f30feL;
         long getKey = key ^ 0xda1e5ef105fL;
         long packed = key ^ 0x298dd10fda7dL;
         int packedHigh = (int) (packed >>> 48);
         int packedMiddle = (int) (packed << 16 >>> 48);
         int packedLow = (int) (packed << 32 >>> 32);
         int[] flags = n.l_16();
         com.intellij.ide.H.U instance;
         Object[] checkArgs = p.a(checkKey);
         Method checkMethod = p.d(6854950134454007977L, key);
         boolean present;
         try {
            present = (Boolean) checkMethod.invoke(null, checkArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (present) {
            Object[] getArgs = p.a(getKey);
            Method getMethod = p.d(6884364210815617716L, key);
            try {
               instance = (com.intellij.ide.H.U) getMethod.invoke(null, getArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         } else {
            Object[] registerArgs = p.a((short) packedHigh, new K(), (char) packedMiddle, packedLow);
            Method registerMethod = p.d(6854876595141056321L, key);
            try {
               instance = (com.intellij.ide.H.U) registerMethod.invoke(null, registerArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         if (flags == null && !(instance instanceof K)) {
            return null;
         }
         return (K) instance;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public n l(String name, long key, Function factory) {
      try {
         Object entries = p.c(-8470958598903002290L, key).get(this);
         Object[] args = p.a(name, factory);
         Method method = p.d(-8470647462008215044L, key);
         Object result;
         try {
            result = method.invoke(entries, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         return (n) result;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public n l(String name, long key) {
      try {
         Object entries = p.c(-6741036354627656884L, key).get(this);
         Object[] args = p.a(name);
         Method method = p.d(-6741669981931967685L, key);
         Object result;
         try {
            result = method.invoke(entries, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         return (n) result;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public n H(String name, long key) {
      try {
         long entryKey = key ^ 0xa8a9ff8771L;
         int[] flags = n.l_16();
         Object entries = p.c(2012627906958269137L, key).get(this);
         Object[] args = p.a(name);
         Method method = p.d(2012534409450202158L, key);
         Object result;
         try {
            result = method.invoke(entries, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         n entry = (n) result;
         if (flags != null) {
            return entry;
         }
         if (entry == null) {
            return entry;
         }
         Object[] entryArgs = p.a(entryKey);
         Method entryMethod = p.d(2004719524229623872L, key);
         try {
            entryMethod.invoke(entry, entryArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         return entry;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   @NotNull
   public Iterable l_4(long key) {
      try {
         Object[] args = p.d();
         Method method = p.d(1841088883231171316L, key);
         List list;
         try {
            list = (List) method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (key > 0L && list == null) {
            Object[] reportArgs = p.a(0);
            Method reportMethod = p.d(1870057955230177788L, key);
            try {
               reportMethod.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         return list;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public boolean P_3(long key) {
      try {
         int[] flags = n.l_16();
         Object target = p.c(-53154177577648516L, key).get(this);
         Object[] args = p.d();
         Method method = p.d(-36241863598893876L, key);
         boolean value;
         try {
            value = (Boolean) method.invoke(target, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (flags == null) {
            value = !value;
         }
         return value;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public void l(@Nullable String text, @Nullable long key, @Nullable String details, com.intellij.ide.H.x target) {
   }

   @Override
   public void l(@NotNull short keyHigh, char keyMiddle, @NotNull com.intellij.ide.H.N item, int keyLow) {
      try {
         long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
         if (item == null) {
            Object[] reportArgs = p.a(1);
            Method reportMethod = p.d(6182285060788131268L, key);
            try {
               reportMethod.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public com.intellij.ide.H.V l_5(long key) {
      try {
         Object[] args = p.a(p.c(6214667924411227559L, key).get(this));
         Method method = p.d(6214607963801512112L, key);
         try {
            return (com.intellij.ide.H.V) method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   private com.intellij.ide.H.V l(com.intellij.ide.H.Y.lB state) {
      return new lP(this, state);
   }

   @Override
   @NotNull
   public com.intellij.ide.H.M l_3(long key) {
      try {
         long entryKey = key ^ 0L;
         int[] flags = n.l_16();
         Object entries = p.c(5585363779079589052L, key).get(this);
         Object[] valuesArgs = p.d();
         Method valuesMethod = p.d(5585472386009965830L, key);
         Object values;
         try {
            values = valuesMethod.invoke(entries, valuesArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] iteratorArgs = p.d();
         Method iteratorMethod = p.d(5548682673873039291L, key);
         Iterator iterator;
         try {
            iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object current = iterator;
         // Only the first entry is consulted; without one the stored model is returned.
         select:
         {
            if (key > 0L) {
               if (flags != null) {
                  break select;
               }
               Object[] hasNextArgs = p.d();
               Method hasNextMethod = p.d(5551458003268124030L, key);
               try {
                  current = hasNextMethod.invoke(current, hasNextArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            boolean hasNext = (Boolean) current;
            if (!hasNext) {
               com.intellij.ide.H.M model = (com.intellij.ide.H.M) p.c(5585151037699399759L, key).get(this);
               if (key > 0L && model == null) {
                  Object[] reportArgs = p.a(3);
                  Method reportMethod = p.d(5585584991288429964L, key);
                  try {
                     reportMethod.invoke(null, reportArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
               return model;
            }
            Object[] nextArgs = p.d();
            Method nextMethod = p.d(5551087960673822068L, key);
            try {
               current = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         n entry = (n) current;
         Object[] modelArgs = p.a(entryKey);
         Method modelMethod = p.d(5611273239796768005L, key);
         com.intellij.ide.H.M model;
         try {
            model = (com.intellij.ide.H.M) modelMethod.invoke(entry, modelArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (key >= 0L && model == null) {
            Object[] reportArgs = p.a(2);
            Method reportMethod = p.d(5585584991288429964L, key);
            try {
               reportMethod.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         return model;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public String l_6(long key) {
      try {
         long firstKey = key ^ 0x53a3cf8faf32L;
         long secondKey = key ^ 0x6c8d1ccb6421L;
         long thirdKey = key ^ 0x5d4fb6f84e60L;
         Object[] firstArgs = p.a(firstKey);
         Method firstMethod = p.d(-5387018981686729216L, key);
         Object first;
         try {
            first = firstMethod.invoke(this, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondArgs = p.a(secondKey);
         Method secondMethod = p.d(-5361751603303712676L, key);
         Object second;
         try {
            second = secondMethod.invoke(first, secondArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdArgs = p.a(thirdKey);
         Method thirdMethod = p.d(-5375497584514740792L, key);
         String text;
         try {
            text = (String) thirdMethod.invoke(second, thirdArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         return text + b(2143387710 + 2420, 2143387710 + 15272, (int) key);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   @NotNull
   public com.intellij.ide.H.o l_8(long key) {
      try {
         long entryKey = key ^ 0L;
         int[] flags = n.l_16();
         Object entries = p.c(1876947910277798707L, key).get(this);
         Object[] valuesArgs = p.d();
         Method valuesMethod = p.d(1877127375414293129L, key);
         Object values;
         try {
            values = valuesMethod.invoke(entries, valuesArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] iteratorArgs = p.d();
         Method iteratorMethod = p.d(1913908430772074548L, key);
         Iterator iterator;
         try {
            iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object current = iterator;
         // Only the first entry is consulted; without one the stored source is returned.
         select:
         {
            if (key >= 0L) {
               if (flags != null) {
                  break select;
               }
               Object[] hasNextArgs = p.d();
               Method hasNextMethod = p.d(1911159333141474033L, key);
               try {
                  current = hasNextMethod.invoke(current, hasNextArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            boolean hasNext = (Boolean) current;
            if (!hasNext) {
               com.intellij.ide.H.o source = (com.intellij.ide.H.o) p.c(1877286890563101376L, key).get(this);
               if (key >= 0L && source == null) {
                  Object[] reportArgs = p.a(5);
                  Method reportMethod = p.d(1877028084261739011L, key);
                  try {
                     reportMethod.invoke(null, reportArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
               return source;
            }
            Object[] nextArgs = p.d();
            Method nextMethod = p.d(1911248057546273531L, key);
            try {
               current = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         n entry = (n) current;
         Object[] sourceArgs = p.a(entryKey);
         Method sourceMethod = p.d(1919887597236640035L, key);
         com.intellij.ide.H.o source;
         try {
            source = (com.intellij.ide.H.o) sourceMethod.invoke(entry, sourceArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (key > 0L && source == null) {
            Object[] reportArgs = p.a(4);
            Method reportMethod = p.d(1877028084261739011L, key);
            try {
               reportMethod.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         return source;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   @NotNull
   public Deferred l_9(long key) {
      try {
         long asyncKey = key ^ 0x12c45a921564L;
         Object[] args = p.a(GlobalScope.INSTANCE, asyncKey, (Supplier<List>) () -> {
            try {
               long lambdaKey = 103279751781758L;
               long entryKey = lambdaKey ^ 0x7dc01acf20e0L;
               long packed = lambdaKey ^ 0x29a64cf91a54L;
               int packedHigh = (int) (packed >>> 48);
               int packedMiddle = (int) (packed << 16 >>> 48);
               int packedLow = (int) (packed << 32 >>> 32);
               int[] flags = n.l_16();
               SmartList results = new SmartList();
               Object entries = p.c(-2548415486171685475L, lambdaKey).get(this);
               Object[] valuesArgs = p.d();
               Method valuesMethod = p.d(-2548312986869681113L, lambdaKey);
               Object values;
               try {
                  values = valuesMethod.invoke(entries, valuesArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] iteratorArgs = p.d();
               Method iteratorMethod = p.d(-2584531669571617126L, lambdaKey);
               Iterator iterator;
               try {
                  iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               while (true) {
                  Object[] hasNextArgs = p.d();
                  Method hasNextMethod = p.d(-2581764379910001569L, lambdaKey);
                  boolean hasNext;
                  try {
                     hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  if (!hasNext) {
                     break;
                  }
                  Object[] nextArgs = p.d();
                  Method nextMethod = p.d(-2582697514145172395L, lambdaKey);
                  Object next;
                  try {
                     next = nextMethod.invoke(iterator, nextArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  n entry = (n) next;
                  Object[] pendingArgs = p.a(entryKey);
                  Method pendingMethod = p.d(-2533630789748228636L, lambdaKey);
                  Deferred pending;
                  try {
                     pending = (Deferred) pendingMethod.invoke(entry, pendingArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  Object[] awaitArgs = p.a((short) packedHigh, pending, (char) packedMiddle, packedLow);
                  Method awaitMethod = p.d(-2541557255190351550L, lambdaKey);
                  try {
                     awaitMethod.invoke(null, awaitArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  if (flags != null) {
                     return results;
                  }
                  Object[] addArgs = p.a(pending.getCompleted());
                  Method addMethod = p.d(-2534989964086447474L, lambdaKey);
                  try {
                     addMethod.invoke(results, addArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
               return results;
            } catch (Throwable undeclared) {
               throw sneakyThrow(undeclared);
            }
         });
         Method method = p.d(-269995635465126406L, key);
         Deferred deferred;
         try {
            deferred = (Deferred) method.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         if (key > 0L && deferred == null) {
            Object[] reportArgs = p.a(6);
            Method reportMethod = p.d(-269510739286180787L, key);
            try {
               reportMethod.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         return deferred;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public static void l(Future future, @NotNull long key, @NotNull com.intellij.ide.H.Y.lU listener) {
      try {
         if (key <= 0L) {
            return;
         }
         if (listener == null) {
            Object[] reportArgs = p.a(7);
            Method reportMethod = p.d(3638259701293937266L, key);
            try {
               reportMethod.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         SwingUtilities.invokeLater(new H(future, listener));
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @NotNull
   static Iterator l(@NotNull Collection collection, long key) {
      try {
         int[] flags = n.l_16();
         Object current = collection;
         load:
         {
            if (flags != null) {
               break load;
            }
            if (current == null) {
               Object[] reportArgs = p.a(8);
               Method reportMethod = p.d(-6214728278634927665L, key);
               try {
                  reportMethod.invoke(null, reportArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
            Object[] joinArgs = p.d();
            Method joinMethod = p.d(-6211419477716123613L, key);
            try {
               current = joinMethod.invoke(enabledPluginRawList, joinArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         List plugins = (List) current;
         Object[] streamArgs = p.d();
         Method streamMethod = p.d(-6211917781242110042L, key);
         Object stream;
         try {
            stream = streamMethod.invoke(collection, streamArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] mapArgs = p.a((Function<com.intellij.ide.H.v.U, PluginId>) item -> {
            try {
               long lambdaKey = 34491994554417L;
               Object[] idArgs = p.a(lambdaKey ^ 0x15ba2ec8d680L);
               Method idMethod = p.d(4752030029815431114L, lambdaKey);
               try {
                  return (PluginId) idMethod.invoke(item, idArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable undeclared) {
               throw sneakyThrow(undeclared);
            }
         });
         Method mapMethod = p.d(-6207206246514579496L, key);
         Object mapped;
         try {
            mapped = mapMethod.invoke(stream, mapArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] collectorArgs = p.d();
         Method collectorMethod = p.d(-6214424176545433669L, key);
         Object collector;
         try {
            collector = collectorMethod.invoke(null, collectorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] collectArgs = p.a(collector);
         Method collectMethod = p.d(-6209311218889320606L, key);
         Object collected;
         try {
            collected = collectMethod.invoke(mapped, collectArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Set pluginIds = (Set) collected;
         ArrayList result = new ArrayList<>(collection);
         Object[] iteratorArgs = p.d();
         Method iteratorMethod = p.d(-6247913618640680991L, key);
         Iterator pluginIterator;
         try {
            pluginIterator = (Iterator) iteratorMethod.invoke(plugins, iteratorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         while (true) {
            Object[] hasNextArgs = p.d();
            Method hasNextMethod = p.d(-6248287230378878659L, key);
            boolean hasNext;
            try {
               hasNext = (Boolean) hasNextMethod.invoke(pluginIterator, hasNextArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Iterator chosen = null;
            boolean exhausted;
            if (hasNext) {
               chosen = pluginIterator;
               exhausted = false;
            } else {
               exhausted = true;
            }
            while (true) {
               if (exhausted) {
                  Object[] resultArgs = p.d();
                  Method resultMethod = p.d(-6247913618640680991L, key);
                  try {
                     chosen = (Iterator) resultMethod.invoke(result, resultArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  if (key <= 0L) {
                     exhausted = false;
                     continue;
                  }
               } else if (key > 0L && flags == null) {
                  Object[] nextArgs = p.d();
                  Method nextMethod = p.d(-6248094204928802505L, key);
                  Object next;
                  try {
                     next = nextMethod.invoke(chosen, nextArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) next;
                  Object[] containsArgs = p.a(descriptor.getPluginId());
                  Method containsMethod = p.d(-6206167063563568257L, key);
                  boolean known;
                  try {
                     known = (Boolean) containsMethod.invoke(pluginIds, containsArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  if (!known) {
                     String productCode = descriptor.getProductCode();
                     // Only paid plugins that are not listed yet are added.
                     if (productCode != null) {
                        Object[] wrapArgs = p.a(descriptor);
                        Method wrapMethod = p.d(-6208533479834344549L, key);
                        Object wrapped;
                        try {
                           wrapped = wrapMethod.invoke(null, wrapArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] addArgs = p.a(wrapped);
                        Method addMethod = p.d(-6218401085524080660L, key);
                        try {
                           addMethod.invoke(result, addArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     }
                  }
                  if (flags != null) {
                     exhausted = true;
                     continue;
                  }
                  break;
               }
               if (key >= 0L && chosen == null) {
                  Object[] reportArgs = p.a(9);
                  Method reportMethod = p.d(-6214728278634927665L, key);
                  try {
                     reportMethod.invoke(null, reportArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
               return chosen;
            }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Builds and throws the failure for a violated null check, identified by its index.
   private static void H(int index) {
      long key = 52408952138981L;
      int[] flags = n.l_16();
      String format;
      switch (index) {
         case 1:
         case 7:
         case 8:
            format = b(1761187590 - 1360, -1761187590 - 26269, (int) key);
            break;
         default:
            format = b(1761187590 - 1359, 1761187590 + 26216, (int) key);
            break;
      }
      int size;
      if (flags != null) {
         size = index;
      } else {
         switch (index) {
            case 1:
            case 7:
            case 8:
               size = 3;
               break;
            default:
               size = 2;
               break;
         }
      }
      Object[] args = new Object[size];
      if (flags == null) {
         switch (index) {
            case 1:
            case 7:
               args[0] = b(1761187590 - 1366, -1761187590 - 13567, (int) key);
               break;
            case 8:
               args[0] = b(1761187590 - 1363, -1761187590 - 19170, (int) key);
               break;
            default:
               args[0] = b(1761187590 - 1365, 1761187590 + 23570, (int) key);
               break;
         }
      }
      switch (index) {
         default:
            args[1] = b(1761187590 - 1364, 1761187590 + 14725, (int) key);
            if (flags == null) {
               break;
            }
         case 1:
         case 7:
         case 8:
            args[1] = b(1761187590 - 1353, 1761187590 + 19564, (int) key);
            if (flags == null) {
               break;
            }
         case 2:
         case 3:
            args[1] = b(1761187590 - 1354, 1761187590 + 5698, (int) key);
            if (flags == null) {
               break;
            }
         case 4:
         case 5:
            args[1] = b(1761187590 - 1351, -1761187590 - -1991, (int) key);
            if (flags == null) {
               break;
            }
         case 6:
            args[1] = b(1761187590 - 1352, 1761187590 + 4949, (int) key);
            if (flags == null) {
               break;
            }
         case 9:
            args[1] = b(1761187590 - 1357, -1761187590 - 3679, (int) key);
      }
      switch (index) {
         default:
            if (flags == null) {
               break;
            }
         case 1:
            args[2] = b(1761187590 - 1358, -1761187590 - 24366, (int) key);
            if (flags == null) {
               break;
            }
         case 7:
            args[2] = b(1761187590 - 1355, -1761187590 - 8528, (int) key);
            if (flags == null) {
               break;
            }
         case 8:
            args[2] = b(1761187590 - 1356, -1761187590 - 23353, (int) key);
      }
      String message = String.format(format, args);
      RuntimeException exception;
      switch (index) {
         case 1:
         case 7:
         case 8:
            exception = new IllegalArgumentException(message);
            break;
         default:
            exception = new IllegalStateException(message);
            break;
      }
      throw exception;
   }

   // Decodes an entry of the string table and caches the result.
   private static String b(int indexSeed, int maskSeed, int key) {
      int index = (indexSeed ^ key ^ 0x3d50) & 0xffff;
      if (d[index] == null) {
         char[] chars = a[index].toCharArray();
         int offset;
         switch (chars[0] & 0xff) {
            case 0:
               offset = 62;
               break;
            case 1:
               offset = 36;
               break;
            case 2:
               offset = 96;
               break;
            case 3:
               offset = 50;
               break;
            case 4:
               offset = 10;
               break;
            case 5:
               offset = 177;
               break;
            case 6:
               offset = 116;
               break;
            case 7:
               offset = 194;
               break;
            case 8:
               offset = 1;
               break;
            case 9:
               offset = 85;
               break;
            case 10:
               offset = 217;
               break;
            case 11:
               offset = 64;
               break;
            case 12:
               offset = 80;
               break;
            case 13:
               offset = 226;
               break;
            case 14:
               offset = 42;
               break;
            case 15:
               offset = 169;
               break;
            case 16:
               offset = 248;
               break;
            case 17:
               offset = 249;
               break;
            case 18:
               offset = 49;
               break;
            case 19:
               offset = 209;
               break;
            case 20:
               offset = 192;
               break;
            case 21:
               offset = 203;
               break;
            case 22:
               offset = 211;
               break;
            case 23:
               offset = 24;
               break;
            case 24:
               offset = 167;
               break;
            case 25:
               offset = 99;
               break;
            case 26:
               offset = 171;
               break;
            case 27:
               offset = 174;
               break;
            case 28:
               offset = 196;
               break;
            case 29:
               offset = 179;
               break;
            case 30:
               offset = 65;
               break;
            case 31:
               offset = 46;
               break;
            case 32:
               offset = 221;
               break;
            case 33:
               offset = 115;
               break;
            case 34:
               offset = 113;
               break;
            case 35:
               offset = 47;
               break;
            case 36:
               offset = 74;
               break;
            case 37:
               offset = 83;
               break;
            case 38:
               offset = 105;
               break;
            case 39:
               offset = 233;
               break;
            case 40:
               offset = 195;
               break;
            case 41:
               offset = 235;
               break;
            case 42:
               offset = 148;
               break;
            case 43:
               offset = 32;
               break;
            case 44:
               offset = 134;
               break;
            case 45:
               offset = 128;
               break;
            case 46:
               offset = 17;
               break;
            case 47:
               offset = 120;
               break;
            case 48:
               offset = 237;
               break;
            case 49:
               offset = 15;
               break;
            case 50:
               offset = 246;
               break;
            case 51:
               offset = 231;
               break;
            case 52:
               offset = 155;
               break;
            case 53:
               offset = 214;
               break;
            case 54:
               offset = 191;
               break;
            case 55:
               offset = 180;
               break;
            case 56:
               offset = 166;
               break;
            case 57:
               offset = 79;
               break;
            case 58:
               offset = 253;
               break;
            case 59:
               offset = 131;
               break;
            case 60:
               offset = 170;
               break;
            case 61:
               offset = 251;
               break;
            case 62:
               offset = 193;
               break;
            case 63:
               offset = 137;
               break;
            case 64:
               offset = 71;
               break;
            case 65:
               offset = 188;
               break;
            case 66:
               offset = 201;
               break;
            case 67:
               offset = 9;
               break;
            case 68:
               offset = 135;
               break;
            case 69:
               offset = 185;
               break;
            case 70:
               offset = 234;
               break;
            case 71:
               offset = 133;
               break;
            case 72:
               offset = 3;
               break;
            case 73:
               offset = 93;
               break;
            case 74:
               offset = 130;
               break;
            case 75:
               offset = 72;
               break;
            case 76:
               offset = 25;
               break;
            case 77:
               offset = 136;
               break;
            case 78:
               offset = 164;
               break;
            case 79:
               offset = 69;
               break;
            case 80:
               offset = 14;
               break;
            case 81:
               offset = 250;
               break;
            case 82:
               offset = 39;
               break;
            case 83:
               offset = 6;
               break;
            case 84:
               offset = 144;
               break;
            case 85:
               offset = 138;
               break;
            case 86:
               offset = 70;
               break;
            case 87:
               offset = 45;
               break;
            case 88:
               offset = 252;
               break;
            case 89:
               offset = 27;
               break;
            case 90:
               offset = 220;
               break;
            case 91:
               offset = 18;
               break;
            case 92:
               offset = 107;
               break;
            case 93:
               offset = 204;
               break;
            case 94:
               offset = 165;
               break;
            case 95:
               offset = 66;
               break;
            case 96:
               offset = 254;
               break;
            case 97:
               offset = 142;
               break;
            case 98:
               offset = 95;
               break;
            case 99:
               offset = 43;
               break;
            case 100:
               offset = 119;
               break;
            case 101:
               offset = 94;
               break;
            case 102:
               offset = 227;
               break;
            case 103:
               offset = 208;
               break;
            case 104:
               offset = 121;
               break;
            case 105:
               offset = 55;
               break;
            case 106:
               offset = 109;
               break;
            case 107:
               offset = 149;
               break;
            case 108:
               offset = 40;
               break;
            case 109:
               offset = 60;
               break;
            case 110:
               offset = 52;
               break;
            case 111:
               offset = 210;
               break;
            case 112:
               offset = 111;
               break;
            case 113:
               offset = 28;
               break;
            case 114:
               offset = 219;
               break;
            case 115:
               offset = 168;
               break;
            case 116:
               offset = 141;
               break;
            case 117:
               offset = 198;
               break;
            case 118:
               offset = 163;
               break;
            case 119:
               offset = 51;
               break;
            case 120:
               offset = 127;
               break;
            case 121:
               offset = 92;
               break;
            case 122:
               offset = 31;
               break;
            case 123:
               offset = 225;
               break;
            case 124:
               offset = 13;
               break;
            case 125:
               offset = 132;
               break;
            case 126:
               offset = 222;
               break;
            case 127:
               offset = 98;
               break;
            case 128:
               offset = 205;
               break;
            case 129:
               offset = 247;
               break;
            case 130:
               offset = 114;
               break;
            case 131:
               offset = 212;
               break;
            case 132:
               offset = 189;
               break;
            case 133:
               offset = 216;
               break;
            case 134:
               offset = 228;
               break;
            case 135:
               offset = 56;
               break;
            case 136:
               offset = 35;
               break;
            case 137:
               offset = 19;
               break;
            case 138:
               offset = 213;
               break;
            case 139:
               offset = 243;
               break;
            case 140:
               offset = 2;
               break;
            case 141:
               offset = 78;
               break;
            case 142:
               offset = 86;
               break;
            case 143:
               offset = 103;
               break;
            case 144:
               offset = 154;
               break;
            case 145:
               offset = 118;
               break;
            case 146:
               offset = 187;
               break;
            case 147:
               offset = 186;
               break;
            case 148:
               offset = 108;
               break;
            case 149:
               offset = 20;
               break;
            case 150:
               offset = 11;
               break;
            case 151:
               offset = 184;
               break;
            case 152:
               offset = 123;
               break;
            case 153:
               offset = 197;
               break;
            case 154:
               offset = 73;
               break;
            case 155:
               offset = 150;
               break;
            case 156:
               offset = 152;
               break;
            case 157:
               offset = 102;
               break;
            case 158:
               offset = 202;
               break;
            case 159:
               offset = 244;
               break;
            case 160:
               offset = 139;
               break;
            case 161:
               offset = 215;
               break;
            case 162:
               offset = 63;
               break;
            case 163:
               offset = 22;
               break;
            case 164:
               offset = 176;
               break;
            case 165:
               offset = 16;
               break;
            case 166:
               offset = 236;
               break;
            case 167:
               offset = 57;
               break;
            case 168:
               offset = 162;
               break;
            case 169:
               offset = 106;
               break;
            case 170:
               offset = 147;
               break;
            case 171:
               offset = 181;
               break;
            case 172:
               offset = 190;
               break;
            case 173:
               offset = 146;
               break;
            case 174:
               offset = 76;
               break;
            case 175:
               offset = 87;
               break;
            case 176:
               offset = 161;
               break;
            case 177:
               offset = 157;
               break;
            case 178:
               offset = 91;
               break;
            case 179:
               offset = 117;
               break;
            case 180:
               offset = 77;
               break;
            case 181:
               offset = 240;
               break;
            case 182:
               offset = 104;
               break;
            case 183:
               offset = 153;
               break;
            case 184:
               offset = 8;
               break;
            case 185:
               offset = 44;
               break;
            case 186:
               offset = 37;
               break;
            case 187:
               offset = 23;
               break;
            case 188:
               offset = 224;
               break;
            case 189:
               offset = 26;
               break;
            case 190:
               offset = 67;
               break;
            case 191:
               offset = 159;
               break;
            case 192:
               offset = 82;
               break;
            case 193:
               offset = 84;
               break;
            case 194:
               offset = 7;
               break;
            case 195:
               offset = 229;
               break;
            case 196:
               offset = 200;
               break;
            case 197:
               offset = 48;
               break;
            case 198:
               offset = 33;
               break;
            case 199:
               offset = 4;
               break;
            case 200:
               offset = 151;
               break;
            case 201:
               offset = 89;
               break;
            case 202:
               offset = 230;
               break;
            case 203:
               offset = 145;
               break;
            case 204:
               offset = 232;
               break;
            case 205:
               offset = 0;
               break;
            case 206:
               offset = 129;
               break;
            case 207:
               offset = 122;
               break;
            case 208:
               offset = 68;
               break;
            case 209:
               offset = 239;
               break;
            case 210:
               offset = 238;
               break;
            case 211:
               offset = 199;
               break;
            case 212:
               offset = 242;
               break;
            case 213:
               offset = 158;
               break;
            case 214:
               offset = 172;
               break;
            case 215:
               offset = 97;
               break;
            case 216:
               offset = 223;
               break;
            case 217:
               offset = 75;
               break;
            case 218:
               offset = 178;
               break;
            case 219:
               offset = 54;
               break;
            case 220:
               offset = 101;
               break;
            case 221:
               offset = 218;
               break;
            case 222:
               offset = 53;
               break;
            case 223:
               offset = 206;
               break;
            case 224:
               offset = 207;
               break;
            case 225:
               offset = 81;
               break;
            case 226:
               offset = 34;
               break;
            case 227:
               offset = 173;
               break;
            case 228:
               offset = 90;
               break;
            case 229:
               offset = 124;
               break;
            case 230:
               offset = 21;
               break;
            case 231:
               offset = 12;
               break;
            case 232:
               offset = 5;
               break;
            case 233:
               offset = 156;
               break;
            case 234:
               offset = 38;
               break;
            case 235:
               offset = 112;
               break;
            case 236:
               offset = 245;
               break;
            case 237:
               offset = 110;
               break;
            case 238:
               offset = 183;
               break;
            case 239:
               offset = 175;
               break;
            case 240:
               offset = 182;
               break;
            case 241:
               offset = 30;
               break;
            case 242:
               offset = 100;
               break;
            case 243:
               offset = 143;
               break;
            case 244:
               offset = 59;
               break;
            case 245:
               offset = 29;
               break;
            case 246:
               offset = 126;
               break;
            case 247:
               offset = 140;
               break;
            case 248:
               offset = 241;
               break;
            case 249:
               offset = 88;
               break;
            case 250:
               offset = 160;
               break;
            case 251:
               offset = 61;
               break;
            case 252:
               offset = 255;
               break;
            case 253:
               offset = 41;
               break;
            case 254:
               offset = 125;
               break;
            default:
               offset = 58;
               break;
         }
         int seed = maskSeed ^ key;
         int evenMask = (seed & 0xff) - offset;
         if (evenMask < 0) {
            evenMask += 256;
         }
         int oddMask = ((seed & 0xffff) >>> 8) - offset;
         if (oddMask < 0) {
            oddMask += 256;
         }
         for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
               chars[i] = (char) (chars[i] ^ evenMask);
               evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char) (chars[i] ^ oddMask);
               oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
            }
         }
         d[index] = new String(chars).intern();
      }
      return d[index];
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
