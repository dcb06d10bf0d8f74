/*
 * Recycles Glide resources, either right away on the calling thread or by posting them to a
 * Handler on the main looper, whose callback recycles them when the message arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public class CallbackDispatcher {
  public final Handler handler =
      new Handler(Looper.getMainLooper(), new CallbackDispatcher.MessageCallback());

  /**
   * True only while dispatch is recycling directly, so a dispatch entered again from inside
   * recycle() posts instead of nesting a second recycle.
   */
  public boolean delivering;

  // Releases directly unless forced or already releasing; then posts the release to the main thread.
  public synchronized void dispatch(Resource<?> resource, boolean async) {
    if (async || delivering) {
      handler.obtainMessage(1, resource).sendToTarget();
    } else {
      delivering = true;
      resource.recycle();
      delivering = false;
    }
  }

  public static final class MessageCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
      // Only code 1, the one dispatch sends, is handled; any other message returns false so the
      // Handler's own handling still runs.
      if (message.what == 1) {
        Resource<?> resource = (Resource<?>) message.obj;
        resource.recycle();
        return true;
      }
      return false;
    }
  }
}
