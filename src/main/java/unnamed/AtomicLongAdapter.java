package unnamed;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Reads and writes AtomicLong values through a number adapter.
 */
public class AtomicLongAdapter extends  ValueAdapter {

                public final  ValueAdapter delegate;

                public AtomicLongAdapter( ValueAdapter delegate) {
                    super();
                    this.delegate = delegate;
                }

                @Override
                public Object read( JsonReader reader) throws IOException {
                    // The delegate must return a Number. A null result throws
                    // NullPointerException, another type throws ClassCastException, and longValue
                    // truncates fractions.
                    Number n = (Number) delegate.read(reader);
                    return new AtomicLong(n.longValue());
                }

                @Override
                public void write(JsonWriter writer, Object o) throws IOException {
                    AtomicLong atomicLong = (AtomicLong) o;
                    // The current value is passed boxed as a Long.
                    delegate.write(writer, atomicLong.get());
                }
            }
