package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileEncoder implements FileEncoder, PathOperation, ObjectFactory {
  public ByteBufferFileEncoder(int type) {}

  @Override
  public boolean encode(Object data, File file, EncodeOptions options) {
    ByteBuffer buffer = (ByteBuffer) data;
    boolean success = false;
    try {
      ByteBufferUtils.toFile(buffer, file);
      success = true;
    } catch (IOException e) {
      Log.isLoggable("ByteBufferEncoder", Log.DEBUG);
    }
    return success;
  }

  @Override
  public Object create() {
    return new FactoryResult();
  }

  public void applyPath(PathSpec path, float first, float second, float third) {
    throw null;
  }
}
