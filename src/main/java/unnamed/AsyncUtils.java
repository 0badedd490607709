/*
 * Runs work off the UI thread on one lazily built ThreadPoolExecutor shared by executeBackground
 * and submitTask, posts work back through a Handler bound to the main Looper, and sometimes stores
 * a string in private preferences. Both executor methods build the pool under the same
 * double-checked lock on the class, so whichever runs first creates it and the other reuses it.
 * With one core thread, one maximum thread and an unbounded FIFO queue, queued tasks run one at a
 * time in the order given.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("SpellCheckingInspection")
public abstract class AsyncUtils
{
    public static final Random random = new Random();

    public static void saveGdtSample(Context context, String gdt)
    {
        try
        {
            if (context == null)
            {
                return;
            }
            // nextInt(100) yields 0 to 99, so only draws 0 to 4 write, about 5 calls in 100.
            if (random.nextInt(100) < 5)
            {
                context.getSharedPreferences("cb_test", Context.MODE_PRIVATE)
                        .edit()
                        .putString("gdt", gdt)
                        .apply();
            }
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public static volatile ThreadPoolExecutor executor;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void executeBackground(Runnable action)
    {
        if(executor == null)
        {
            synchronized (AsyncUtils.class)
            {
                if(executor == null)
                {
                    executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
                }
            }
        }

        executor.execute(action);
    }

    public static void postToMain(Runnable action)
    {
        mainHandler.post(action);
    }

    public static Future submitTask(Callable callable)
    {
        if(executor == null)
        {
            synchronized (AsyncUtils.class)
            {
                if(executor == null)
                {
                    executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
                }
            }
        }

        return executor.submit(callable);
    }


}
