/*
 * Encodes a ByteBuffer into a file for Glide by writing the whole buffer with
 * ByteBufferUtil.toFile, and also serves as a pool factory that creates FactoryResult objects.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.pool.FactoryPools;

public class ByteBufferFileEncoder implements Encoder, PathOperation, FactoryPools.Factory {
  public ByteBufferFileEncoder(int type) {}

  /**
   * The data must be a ByteBuffer or the cast throws; an IOException while writing is caught and
   * reported only by returning false.
   */
  @Override
  public boolean encode(Object data, File file, Options options) {
    ByteBuffer buffer = (ByteBuffer) data;
    boolean success = false;
    try {
      ByteBufferUtil.toFile(buffer, file);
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
