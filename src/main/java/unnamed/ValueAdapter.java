package unnamed;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;

public abstract class ValueAdapter {

    public abstract Object read(JsonReader reader) throws IOException;

    public abstract void write(JsonWriter writer, Object value) throws IOException;
}
