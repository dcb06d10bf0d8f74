/*
 * Gson adapter built on a number adapter. Reading takes the Number the delegate parses and wraps
 * its long value in a new AtomicLong. Writing passes the AtomicLong's current long to the
 * delegate.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Reads and writes AtomicLong values through a number adapter.
 */
public class AtomicLongAdapter extends  TypeAdapter {

                public final  TypeAdapter delegate;

                public AtomicLongAdapter( TypeAdapter delegate) {
                    super();
                    this.delegate = delegate;
                }

                @Override
                public Object read( JsonReader reader) throws IOException {
                    // If the delegate returns null, longValue throws NullPointerException.
                    Number n = (Number) delegate.read(reader);
                    return new AtomicLong(n.longValue());
                }

                @Override
                public void write(JsonWriter writer, Object o) throws IOException {
                    AtomicLong atomicLong = (AtomicLong) o;
                    delegate.write(writer, atomicLong.get());
                }
            }
