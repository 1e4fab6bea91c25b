package com.mivorio.dev660523.app664861;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads bitmaps from the app's assets on a background thread and keeps them
 * in a memory cache.
 */
public class BitmapLoader
{
	protected static interface BitmapCache
	{
		Bitmap get(String url);

		void put(String url, Bitmap bitmap);
		
		boolean contains(String key);
	}
	
	protected static final class MemoryBitmapCache implements BitmapCache
	{
		// Synchronized, as the worker thread puts while the caller's thread reads.
		private final Map<String, SoftReference<Bitmap>> map = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());

		public Bitmap get(String url)
		{
			// Throws NullPointerException for an unknown url; callers check contains first.
			// Returns null once the soft reference has been cleared.
			return map.get(url).get();
		}
		
		public void put(String url, Bitmap bitmap)
		{
			map.put(url, new SoftReference<Bitmap>(bitmap));
		}
		
		public boolean contains(String key)
		{
			return map.containsKey(key);
		}
	}

	final class LoadRequest
	{
		public LoadRequest(String url, LoadCallback callback)
		{
			this.url = url;
			this.callback = callback;
		}

		final String url;

		final LoadCallback callback;
	}

	final class LoadTask implements Runnable
	{
		private LoadTask()
		{
		}

		public void run()
		{
			// Locks the task itself for the whole drain; pendingRequests, which load adds to from
			// the caller's thread, has its own lock.
			synchronized (this)
			{
                // drain the queue; load() starts a new thread once this one has stopped
				while (true)
				{
					final LoadRequest request;
					// Taken under the lock that load() holds while adding, so a new request is
					// either drained here or starts a new worker.
					synchronized (pendingRequests)
					{
						if (pendingRequests.size() == 0)
						{
							workerRunning = false;
							break;
						}
						request = pendingRequests.remove(0);
					}
					// A cached key whose bitmap was reclaimed falls through and is loaded again.
					if (cache.contains(request.url))
					{
						if (cache.get(request.url) != null) 
						{
							// Callbacks always run on the thread that created the loader, via
							// mainHandler.
							mainHandler.post(new Runnable()
							{
								public void run() 
								{
									if (request.callback != null)
									{
										
										// Read again here because the soft reference can be
										// cleared between the posting and the running.
										Bitmap loadedBitmap = cache.get(request.url);
										if (loadedBitmap != null)
										{
											request.callback.onBitmapLoaded(new BitmapDrawable(loadedBitmap));
										}
									}
								}
							});
							continue;
						}
					}
		            InputStream in = null;
		            Context context = null;
		            if (contextRef != null)
		            {
		            	context = contextRef.get();
		            }
			        // If the context has been collected, the request is dropped without a
			        // callback.
			        if (context != null)
			        {
			            try 
			            {
			            	in = context.getResources().getAssets().open(request.url);
		                    try
		                    {
		                    	Bitmap bmap = BitmapDecoder.decodeSampledBitmap(in);
		                        if (bmap != null) 
		                        {
		                    		cache.put(request.url, bmap);
		                    		final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bmap);
		                			mainHandler.post(new Runnable()
		                			{
		                				public void run() 
		                				{
		                					if (request.callback != null)
		                					{
		                						request.callback.onBitmapLoaded(drawable);
		                					}
		                				}
		                			});
		                        }
			                } finally 
			                {
			                    // Closes the stream even when decoding throws.
			                    in.close();
			                }
			            } catch (final IOException e)
			            {
			            	// unreadable asset: skip this request
			            }
			        }			            
				}
			}
		}
	}

	final BitmapCache cache;

	/**
	 * Bound to the looper of the constructing thread, so create must run on a thread with a
	 * looper.
	 */
	private final Handler mainHandler = new Handler();

	private final LoadTask loadTask = new LoadTask();

	private final ArrayList<LoadRequest> pendingRequests;

	private WeakReference<Context> contextRef = null;
	
	private static final String logTag = BitmapLoader.class.getName();
	
	public interface LoadCallback
	{
		void onBitmapLoaded(BitmapDrawable drawable);
	}

	private BitmapLoader(BitmapCache cache, Context context)
	{
		this.cache = cache;
		pendingRequests = new ArrayList<LoadRequest>();
		contextRef = new WeakReference<Context>(context);
	}
	
	public static BitmapLoader create(Context context)
	{
		return new BitmapLoader(new MemoryBitmapCache(), context);
	}
	
	/**
	 * True from the start of a worker until it finds the queue empty; guarded by pendingRequests.
	 */
	private boolean workerRunning = false;
	
	/**
	 * @param url asset path of the bitmap
	 * @param callback receives the drawable once a background thread has loaded it
	 * @return the drawable if the bitmap is already cached, else null
	 */
	public BitmapDrawable load(String url, LoadCallback callback)
	{
		if (cache.contains(url))
		{
			Bitmap bitmap = cache.get(url);
			if (bitmap != null)
			{
				return new BitmapDrawable(bitmap);
			}
		}
		
		LoadRequest request = new LoadRequest(url, callback);
		synchronized (pendingRequests)
		{
			pendingRequests.add(request);

			// A Thread can start only once; a stopped worker is replaced, and a running one will
			// drain the new request.
			if (!workerRunning)
			{
				workerRunning = true;
				new Thread(loadTask).start();
			}
		}

		return null;
	}
}
