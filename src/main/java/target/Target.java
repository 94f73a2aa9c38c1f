package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import app.transition.Transition;

/**
 * A generic interface for target that can be used to load resources into views.
 *
 * @param <R> The type of resource that this target can display.
 *            通用目标图片/视图的接口，可用于将图片资源加载到视图中
 *            它同样继承自接口LifecycleListener，看看那些生命周期的方法即可
 */
public interface Target<R> extends LifecycleListener {

    /**
     * 设置targetView对应的请求
     *
     * @param request The request.
     */
    void setRequest(Request request);

    /**
     * 获取targetView所对应的请求
     *
     * @return The current {@link Request} or null if none is
     * currently set.
     */
    Request getRequest();

    /**
     * Called when a load begins. ImageViewTarget drops the previous resource and shows this
     * placeholder.
     */
    void onLoadStarted(Drawable placeholder);
    /**
     * 当请求失败的时候调用
     *
     * @param errorDrawable The error {@link Drawable} or {@code null} if no
     *                      error placeholder was provided.
     */
    void onLoadFailed(Drawable errorDrawable);

    /**
     * Delivers the loaded resource. When transition is null, ImageViewTarget sets the resource
     * directly without animating.
     */
    void onResourceReady(R resource, Transition<? super R> transition);

    /**
     * ImageViewTarget stops any running animation here before showing the placeholder.
     */
    void onLoadCleared(Drawable placeholder);
    /**
     * SizedTarget answers at once with its fixed width and height.
     */
    void getSize(SizeReadyCallback cb);

    /**
     * 移除已经添加的尺寸监听
     *
     * @param cb The callback to remove.
     */
    void removeCallback(SizeReadyCallback cb);

    }
