/*
 * Wraps Glide image loading for ImageViews and Glide targets, from URL strings, files, resource
 * IDs and URIs, and also clears Glide's caches. Most public load methods end in a few internal
 * paths: loadUrlInternal, loadFileInternal, loadTargetInternal, loadFileIntoTarget and loadImage.
 * Each wraps its request in a Runnable handed to JMProject_AndroidApp.post, so the Glide request
 * is built only when that Runnable runs, and the view's size is read at that moment. The Runnables
 * share one pattern: optional bitmap transforms, optional cache bypass, optional placeholder, then
 * an explicit or view-derived override size, then into(), with each step applied only when its
 * argument is set. Per-task listeners handle failures and null resources, and can report the
 * loaded image's size through SizeReadyCallback.
 */
package com.sm1.EverySing.lib.manager;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.R;

import app.analytics.ImageViewLoadTask;
import app.analytics.UriImageLoadTask;
import app.util.text.StringUtils;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;

import java.io.File;

public class Manager_Glide {
	/**
	 * Public and mutable; getInstance fills it on the first call and afterwards returns whatever
	 * it holds.
	 */
	public static Manager_Glide instance;

	/**
	 * Lazily creates the shared instance while holding the class lock, so concurrent first calls
	 * get one object; the inner block re-checks under the same lock, which is re-entrant.
	 */
	public static Manager_Glide getInstance() {
		synchronized (Manager_Glide.class) {
			if (instance == null)
				synchronized (Manager_Glide.class) {
					if (instance == null)
						instance = new Manager_Glide();
				}
			return instance;
		}
	}

	public Manager_Glide() {
	}

	/**
	 * Receives whether the loaded image is near 4:3 (as judged by isAspectNear) and its intrinsic
	 * pixel size; only the file and URL ImageView loads call it, once a non-null resource is
	 * ready.
	 */
	public static interface SizeReadyCallback {
		public void onSizeReady(boolean isNearToStandardImageSize, int originalWidth, int originalHeight);
	}

	public static interface DrawableCallback {
		public void onDrawable(boolean isLoading, Drawable drawable);
	}

	// True when the width is within 10 of a 4:3 width for the given height.
	public boolean isAspectNear(float width, float height) {
		// Example: height 300 gives 300 / 3 * 4 = 400, so width 405 passes (difference 5) and
		// width 420 fails (difference 20); the test uses an absolute difference, so width 395 also
		// passes.
		float newHeight = height / 3.0f * 4.0f;
		if (Math.abs(width - newHeight) <= 10.0f) {
			return true;
		}
		return false;
	}

	/**
	 * Glide requires clearDiskCache off the main thread and clearMemory on it, so the disk cache
	 * is cleared in task2_InBackground and clearMemory is posted separately.
	 */
	private class ClearCacheTask extends AsyncTask_Void {
		@Override
		public void task2_InBackground() throws Throwable {
			Glide.get(JMProject_AndroidApp.getContext()).clearDiskCache();

			// Empties the memory cache and the bitmap pool.
			final Glide glide = Glide.get(JMProject_AndroidApp.getContext());
			JMProject_AndroidApp.post(new Runnable() {
				@Override
				public void run() {
					glide.clearMemory();
				}
			});
		}
	}

	/**
	 * Returns at once; ClearCacheTask clears both caches later.
	 */
	public void clearAllCache() {
		new ClearCacheTask().executeAsyncTask();
	}

	/**
	 * Loads a URL with the CENTER_CROP scale type and no placeholder or cache bypass; on failure
	 * or a null resource it passes 0 and the view to StringUtils.setColorDrawable, and a null
	 * resource also hides the view.
	 */
	private class CenterCropLoadTask implements Runnable {
		private final ImageView view;
		private final String url;
		private final Transformation<Bitmap>[] transforms;

		private class Listener implements RequestListener<Object, GlideDrawable> {
			private final CenterCropLoadTask task;

			private Listener(CenterCropLoadTask task) {
				this.task = task;
			}

			@Override
			public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
				StringUtils.setColorDrawable(0, this.task.view);
				// Returning false lets Glide go on with its normal failure handling for the
				// target.
				return false;
			}

			@Override
			public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
				if (resource == null) {
					StringUtils.setColorDrawable(0, this.task.view);
					this.task.view.setVisibility(View.GONE);
				}

				// Returning false leaves displaying the resource to Glide; this listener only adds
				// the handling for a null resource.
				return false;
			}
		}

		private CenterCropLoadTask(String url, ImageView view, Transformation<Bitmap>[] transforms) {
			this.url = url;
			this.view = view;
			this.transforms = transforms;
		}

		@Override
		public void run() {
			DrawableTypeRequest<String> request = Glide.with(JMProject_AndroidApp.getContext()).load(this.url);

			// Glide reads the ImageView's scale type inside into(), so setting CENTER_CROP first
			// makes it apply its own center crop when no transforms are set.
			this.view.setScaleType(ImageView.ScaleType.CENTER_CROP);

			if (this.transforms != null && this.transforms.length > 0) {
				request.bitmapTransform(transforms);
			}

			request.listener(new Listener(this));

			// Only a laid-out view has a nonzero size; before layout, no override is set and Glide
			// measures the view itself.
			if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
				request.override(this.view.getWidth(), this.view.getHeight());
			}

			// A NullPointerException from into() is caught and dropped, so nothing reaches the
			// caller and the view is left as it was.
			try {
				request.into(this.view);
			} catch (NullPointerException e) {
			}
		}
	}

	/**
	 * Posts the task instead of building the request now, so the view's size is read only when the
	 * Runnable runs.
	 */
	public void loadImage(ImageView view, String url, Transformation<Bitmap>... transforms) {
		JMProject_AndroidApp.post(new CenterCropLoadTask(url, view, transforms));
	}

	/**
	 * Clears the current drawable first; the load itself, with an empty transform array and the
	 * given size, is left to ImageViewLoadTask.
	 */
	public void loadResource(ImageView view, int resId, int width, int height) {
		view.setImageDrawable(null);
		JMProject_AndroidApp.post(new ImageViewLoadTask(this, resId, new Transformation[0], true, 0, width, height, view));
	}

	/**
	 * Clears the current drawable before posting UriImageLoadTask with the given size.
	 */
	public void loadUri(ImageView view, Uri uri, int width, int height) {
		view.setImageDrawable(null);
		JMProject_AndroidApp.post(new UriImageLoadTask(this, uri, view, true, width, height));
	}

	/**
	 * Loads a local file; on failure or a null resource it passes Color.RED and the view to
	 * StringUtils.setColorDrawable, and a non-null resource is reported to sizeCallback when one
	 * is set.
	 */
	private class FileLoadTask implements Runnable {
		private final File file;
		private final boolean animate;
		private final Transformation<Bitmap>[] transforms;
		private final int width;
		private final int height;
		private final ImageView view;
		private final SizeReadyCallback sizeCallback;

		private class Listener implements RequestListener<Object, GlideDrawable> {
			private final FileLoadTask task;

			private Listener(FileLoadTask task) {
				this.task = task;
			}

			@Override
			public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
				StringUtils.setColorDrawable(Color.RED, this.task.view);
				return false;
			}

			@Override
			public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
				GlideDrawable drawable = resource;
				if (drawable == null) {
					StringUtils.setColorDrawable(Color.RED, this.task.view);
				} else if (this.task.sizeCallback != null) {
					// Passes the intrinsic size both raw and through isAspectNear; for example,
					// 800 by 600 gives 600 / 3 * 4 = 800, so the flag is true.
					this.task.sizeCallback.onSizeReady(isAspectNear((float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight()), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				}

				return false;
			}
		}

		private FileLoadTask(File file, boolean animate, Transformation<Bitmap>[] transforms, int width, int height, ImageView view, SizeReadyCallback sizeCallback) {
			this.file = file;
			this.animate = animate;
			this.transforms = transforms;
			this.width = width;
			this.height = height;
			this.view = view;
			this.sizeCallback = sizeCallback;
		}

		@Override
		public void run() {
			DrawableTypeRequest<File> request = Glide.with(JMProject_AndroidApp.getContext()).load(this.file);

			// When animate is false, both the disk and memory caches are bypassed, so the file is
			// decoded anew on each load; the flag sets no animation option here.
			if (this.animate == false) {
				request.diskCacheStrategy(DiskCacheStrategy.NONE);
				request.skipMemoryCache(true);
			}

			if (this.transforms != null && this.transforms.length > 0) {
				request.bitmapTransform(transforms);
			}

			// An explicit size wins. For example, width 200 and height 0 fail the first test, so
			// the view's size is used if it is laid out; otherwise no override is set.
			if (this.width > 0 && this.height > 0) {
				request.override(this.width, this.height);
			} else if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
				request.override(this.view.getWidth(), this.view.getHeight());
			}

			request.listener(new Listener(this));

			try {
				request.into(this.view);
			} catch (NullPointerException e) {
			}
		}
	}

	/**
	 * Clears the old drawable right away, before the posted task runs; a width or height of 0
	 * means the view's size is used instead.
	 */
	public final void loadFileInternal(ImageView view, File file, int width, int height, boolean animate, SizeReadyCallback sizeCallback, Transformation<Bitmap>... transforms) {
		view.setImageDrawable(null);
		JMProject_AndroidApp.post(new FileLoadTask(file, animate, transforms, width, height, view, sizeCallback));
	}

	public void loadFile(ImageView view, File file, Transformation<Bitmap>... transforms) {
		this.loadFileInternal(view, file, 0, 0, true, null, transforms);
	}

	public void loadUrl(ImageView view, String url) {
		this.loadUrlInternal(view, url, 0, 0, true, 0, null);
	}

	public void loadUrlSized(ImageView view, String url, int width, int height) {
		this.loadUrlInternal(view, url, width, height, true, 0, null);
	}

	public void loadUrlWithPlaceholder(ImageView view, String url, int width, int height, int placeholderResId) {
		this.loadUrlInternal(view, url, width, height, true, placeholderResId, null);
	}

	/**
	 * The URL load behind most ImageView methods here; on failure or a null resource it passes
	 * Color.TRANSPARENT to StringUtils.setColorDrawable, a null resource also hides the view, and
	 * a ready image is reported to sizeCallback when one is set.
	 */
	private class UrlLoadTask implements Runnable {
		private final String url;
		private final Transformation<Bitmap>[] transforms;
		private final boolean animate;
		private final int placeholderId;
		private final ImageView view;
		private final SizeReadyCallback sizeCallback;
		private final int width;
		private final int height;

		private class Listener implements RequestListener<Object, GlideDrawable> {
			private final UrlLoadTask task;

			private Listener(UrlLoadTask task) {
				this.task = task;
			}

			@Override
			public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
				StringUtils.setColorDrawable(Color.TRANSPARENT, this.task.view);
				return false;
			}

			@Override
			public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
				GlideDrawable drawable = resource;
				if (drawable == null) {
					StringUtils.setColorDrawable(Color.TRANSPARENT, this.task.view);
					this.task.view.setVisibility(View.GONE);
				} else if (this.task.sizeCallback != null) {
					this.task.sizeCallback.onSizeReady(isAspectNear((float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight()), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				}

				return false;
			}
		}

		private UrlLoadTask(String url, Transformation<Bitmap>[] transforms, boolean animate, int placeholderId, ImageView view, SizeReadyCallback sizeCallback, int width, int height) {
			this.url = url;
			this.transforms = transforms;
			this.animate = animate;
			this.placeholderId = placeholderId;
			this.view = view;
			this.sizeCallback = sizeCallback;
			this.width = width;
			this.height = height;
		}

		@Override
		public void run() {
			DrawableTypeRequest<String> request = Glide.with(JMProject_AndroidApp.getContext()).load(this.url);

			if (this.transforms != null && this.transforms.length > 0) {
				request.bitmapTransform(transforms);
			}

			if (this.animate == false) {
				request.diskCacheStrategy(DiskCacheStrategy.NONE);
				request.skipMemoryCache(true);
			}

			// Resource IDs are positive, so 0, which loadUrl and most other shortcuts pass, means
			// no placeholder.
			if (this.placeholderId > 0) {
				request.placeholder(this.placeholderId);
			}

			request.listener(new Listener(this));

			if (this.width > 0 && this.height > 0) {
				request.override(this.width, this.height);
			} else if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
				request.override(this.view.getWidth(), this.view.getHeight());
			}

			try {
				request.into(this.view);
			} catch (NullPointerException e) {
			}
		}
	}

	public void loadUrlWithCallback(ImageView view, String url, SizeReadyCallback sizeCallback) {
		this.loadUrlInternal(view, url, 0, 0, true, 0, sizeCallback);
	}

	public void loadUrlWithTransforms(ImageView view, String url, Transformation<Bitmap>... transforms) {
		this.loadUrlInternal(view, url, 0, 0, true, 0, null, transforms);
	}

	/**
	 * Unlike loadFileInternal, this does not clear the view's drawable before posting.
	 */
	public final void loadUrlInternal(ImageView view, String url, int width, int height, boolean animate, int placeholderId, SizeReadyCallback sizeCallback, Transformation<Bitmap>... transforms) {
		JMProject_AndroidApp.post(new UrlLoadTask(url, transforms, animate, placeholderId, view, sizeCallback, width, height));
	}

	/**
	 * Loads a file into any Glide target without a listener; aniamte acts as animate does
	 * elsewhere, and a size override is applied only when both width and height are positive.
	 */
	public final void loadFileIntoTarget(Target<GlideDrawable> target, File file, int width, int height, boolean aniamte, int placeholderId, Transformation<Bitmap>... transforms) {
		JMProject_AndroidApp.post(new Runnable() {
			@Override
			public void run() {
				DrawableTypeRequest<File> request = Glide.with(JMProject_AndroidApp.getContext()).load(file);

				if (transforms != null && transforms.length > 0) {
					request.bitmapTransform(transforms);
				}

				if (aniamte == false) {
					request.diskCacheStrategy(DiskCacheStrategy.NONE);
					request.skipMemoryCache(true);
				}

				if (placeholderId > 0) {
					request.placeholder(placeholderId);
				}

				if (width > 0 && height > 0) {
					request.override(width, height);
				}

				// The signature keys cache entries by the file's modification time. If
				// lastModified goes from, say, 1000 to 2000, Glide treats the file as a new image
				// instead of serving the cached one.
				if (file != null) {
					request.signature(new StringSignature(String.valueOf(file.lastModified())));
				}

				request.into(target);
			}
		});
	}

	public void loadUrlWithoutAnimation(ImageView view, String url, int targetWidth, int targetHeight) {
		loadUrlInternal(view, url, targetWidth, targetHeight, false, 0, null);
	}

	public void loadFileWithoutAnimation(ImageView view, File file, int targetWidth, int targetHeight) {
		loadFileInternal(view, file, targetWidth, targetHeight, false, null);
	}

	/**
	 * Every target shortcut here passes false for center_crop_2_square.
	 */
	public void loadTarget(Target<GlideDrawable> target, String url) {
		loadTargetInternal(target, url, 0, 0, true, 0, false);
	}

	public void loadTargetSized(Target<GlideDrawable> target, String url, int width, int height) {
		loadTargetInternal(target, url, width, height, true, 0, false);
	}

	public void loadTargetWithoutAnimation(Target<GlideDrawable> target, String url, Transformation<Bitmap>... transforms) {
		loadTargetInternal(target, url, 0, 0, false, 0, false, transforms);
	}

	public void loadTargetWithTransforms(Target<GlideDrawable> target, String url, Transformation<Bitmap>... transforms) {
		loadTargetInternal(target, url, 0, 0, true, 0, false, transforms);
	}

	/**
	 * Loads a URL into a Glide target; when center_crop_2_square is true, centerCrop is also
	 * requested on the request.
	 */
	public final void loadTargetInternal(Target<GlideDrawable> target, String url, int width, int height, boolean animate, int placeholderId, boolean center_crop_2_square, Transformation<Bitmap>... transforms) {
		JMProject_AndroidApp.post(new Runnable() {
			@Override
			public void run() {
				DrawableTypeRequest<String> request = Glide.with(JMProject_AndroidApp.getContext()).load(url);

				if (transforms != null && transforms.length > 0) {
					request.bitmapTransform(transforms);
				}

				if (center_crop_2_square) {
					request.centerCrop();
				}

				if (animate == false) {
					request.diskCacheStrategy(DiskCacheStrategy.NONE);
					request.skipMemoryCache(true);
				}

				if (placeholderId > 0) {
					request.placeholder(placeholderId);
				}

				if (width > 0 && height > 0) {
					request.override(width, height);
				}

				// Both callbacks return false, so Glide handles the target exactly as it would
				// with no listener.
				request.listener(new RequestListener<Object, GlideDrawable>() {
					@Override
					public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
						return false;
					}

					@Override
					public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
						return false;
					}
				});

				request.into(target);
			}
		});
	}

	/**
	 * Bypasses the caches (animate false) and shows the default profile thumbnail drawable while
	 * loading; exceptedWidth and exceptedHeight become the override size when both are positive,
	 * otherwise the view's size is used.
	 */
	public void loadProfileThumb(ImageView view, String url, int exceptedWidth, int exceptedHeight, Transformation<Bitmap>... transforms) {
		loadUrlInternal(view, url, exceptedWidth, exceptedHeight, false, R.drawable.thumb_default_proflie_01, null, transforms);
	}

	/**
	 * Clears the disk cache in task2_InBackground, then posts Glide.trimMemory with the given
	 * level; level is final so the nested Runnable can capture it.
	 */
	public void trimMemory(final int level) {
		new AsyncTask_Void() {
			@Override
			public void task2_InBackground() throws Throwable {
				Glide.get(JMProject_AndroidApp.getContext()).clearDiskCache();

				JMProject_AndroidApp.post(new Runnable() {
					@Override
					public void run() {
						Glide.get(JMProject_AndroidApp.getContext()).trimMemory(level);
					}
				});
			}
		}.executeAsyncTask();
	}

	// Names the rest of the app calls these loads by.
	public void setImage(ImageView view, String url) {loadUrl(view, url);}
	public void setImage(ImageView view, String url, int width, int height) {loadUrlSized(view, url, width, height);}
	/**
	 * Takes an array, which loadUrlWithTransforms accepts as its varargs parameter.
	 */
	public void setImage(ImageView view, String url, Transformation<Bitmap>[] transforms) {loadUrlWithTransforms(view, url, transforms);}
	public void setImage(Target<GlideDrawable> target, String url, Transformation<Bitmap>... transforms) {loadTargetWithTransforms(target, url, transforms);}
	/**
	 * The only setImage-style form that bypasses the caches, because it passes animate false.
	 */
	public void setImageWithoutCache(ImageView view, String url, int width, int height, Transformation<Bitmap>... transforms) {loadUrlInternal(view, url, width, height, false, 0, null, transforms);}
	/**
	 * Goes through CenterCropLoadTask, which sets CENTER_CROP on the view.
	 */
	public void setCenterCropImage(ImageView view, String url, Transformation<Bitmap>... transforms) {loadImage(view, url, transforms);}
	/**
	 * Forwards to loadFile, which does not change the view's scale type.
	 */
	public void setCenterCropImage(ImageView view, File file) {loadFile(view, file);}
	public void loadUrlSizedWithPlaceholder(ImageView view, String url, int width, int height, int placeholderResId) {loadUrlWithPlaceholder(view, url, width, height, placeholderResId);}
	public void loadImageWithTransformation(ImageView view, String url, Transformation<Bitmap>... transforms) {loadUrlWithTransforms(view, url, transforms);}
}
