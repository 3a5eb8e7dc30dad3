package com.elvonex.atools.keyboard

import android.app.Activity
import android.graphics.Rect
import android.util.Pair
import android.view.View
import android.view.ViewTreeObserver
import com.elvonex.atools.util.StatusBarUtil

/**
 * **键盘高度监听器**
 *
 * 本工具类用于监听软键盘的显示/隐藏状态及键盘高度，提供了两种监听方式：
 * 1. 传统接口回调方式（KeyboardStateListener）
 * 2. 函数式方式（高阶函数）
 *
 * 封装细节：
 * - 通过获取Activity的DecorView监听全局布局变化，结合系统可视区域判断键盘状态。
 * - 自动处理状态栏高度，确保键盘高度计算准确。
 * - 提供静态工厂方法，便于创建实例。
 * - 支持链式调用，简化使用流程。
 *
 * 使用示例：
 * ```kotlin
 * // 传统接口方式
 * KeyboardWatcher().startWatching(activity, rootView, object : KeyboardStateListener {
 *     override fun onKeyboardStateChanged(isShowing: Boolean, keyboardHeight: Int) {
 *         // 处理键盘状态变化
 *     }
 * })
 *
 * // 函数式方式
 * KeyboardWatcher().startWatchingWithFunction(activity, rootView) { isShowing, height ->
 *     // 直接使用高阶函数处理键盘状态变化
 * }
 * ```
 */
class KeyboardWatcher {

    /**
     * 接口监听器（传统方式）
     */
    private var layoutListener: LayoutListener? = null

    /**
     * 函数式监听器（高阶函数方式）
     */
    private var functionListener: FunctionLayoutListener? = null

    /**
     * 当前关联的Activity上下文，延迟初始化。
     */
    private lateinit var context: Activity

    /**
     * Activity的根视图（DecorView），用于获取可视区域变化。
     */
    private var decorView: View? = null

    /**
     * 附加监听器到视图树
     */
    private fun attachListeners() {
        // Both listener kinds may be set on one watcher. Each is added only when non-null, and
        // only after a removal pass, so the instances held in the fields are never registered
        // twice.
        decorView?.let { view ->
            // 先移除所有已存在的监听器
            removeListeners()
            
            // 根据初始化情况添加相应的监听器
            if (layoutListener != null) {
                view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }
            if (functionListener != null) {
                view.viewTreeObserver.addOnGlobalLayoutListener(functionListener)
            }
        }
    }

    /**
     * 移除已注册的监听器，防止内存泄漏。
     */
    private fun removeListeners() {
        decorView?.let { view ->
            layoutListener?.let {
                view.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
            functionListener?.let {
                view.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
        }
    }

    /**
     * 传统接口方式监听键盘高度变化。
     *
     * @param context 目标Activity，用于获取视图和资源信息。
     * @param decorView Activity的根视图（通过 window.decorView 获取）。
     * @param listener 实现 [KeyboardStateListener] 接口的监听器。
     */
    fun startWatching(
        context: Activity,
        decorView: View,
        listener: KeyboardStateListener?,
    ):KeyboardWatcher {
        // Context and decor view are stored before attaching because the layout callbacks read
        // these fields on every pass. Context is lateinit and would throw if a callback ran before
        // it was set. The listeners held so far are removed first, while the fields still hold them
        // and the old decor view.
        removeListeners()
        this.context = context
        this.decorView = decorView
        this.layoutListener = LayoutListener(listener)
        this.attachListeners()
        return this
    }

    /**
     * 函数式方式监听键盘高度变化。
     *
     * @param context 目标Activity，用于获取视图和资源信息。
     * @param decorView Activity的根视图（通过 window.decorView 获取）。
     * @param listener 处理键盘状态变化的高阶函数。
     */
    fun startWatchingWithFunction(
        context: Activity,
        decorView: View,
        listener: (isShowing: Boolean, keyboardHeight: Int) -> Unit,
    ):KeyboardWatcher {
        removeListeners()
        this.context = context
        this.decorView = decorView
        this.functionListener = FunctionLayoutListener(listener)
        this.attachListeners()
        return this
    }

    /**
     * 测量当前键盘状态
     * @param context 上下文
     * @param decorView 根视图
     * @return Pair<Boolean, Int> 第一个参数表示键盘是否显示，第二个参数表示键盘高度
     */
    fun measureKeyboard(context: Activity, decorView: View): Pair<Boolean, Int> {
        // 获取屏幕实际高度。
        val screenHeight = context.resources.displayMetrics.heightPixels
        // 获取当前可视区域Rect。
        val visibleRect = Rect()
        // With the keyboard hidden, the visible bottom equals the screen height, so the difference
        // is 0. For example, a height of 2000, a bottom of 1200 and a status bar of 60 give (true,
        // 860). The status bar height is added even when hidden, so the second value means
        // something only when the first is true.
        decorView.getWindowVisibleDisplayFrame(visibleRect)
        // 计算键盘高度：屏幕高度减去可视区域底部。
        val keyboardHeight = screenHeight - visibleRect.bottom
        // 判断键盘是否显示：键盘高度大于0即为显示，再加上状态栏高度得到实际键盘高度
        return Pair(keyboardHeight > 0, keyboardHeight + StatusBarUtil.getStatusBarHeight(context))
    }

    /**
     * 停止监听键盘变化并释放资源。
     */
    fun stopWatching() {
        // Listeners must be removed before the fields are nulled, because removeListeners finds
        // the registered instances through these fields.
        removeListeners()
        layoutListener = null
        functionListener = null
    }

    /**
     * 传统接口布局监听器。
     *
     * @param listener 键盘状态变化监听器（可为null）。
     */
    inner class LayoutListener(private val listener: KeyboardStateListener?) :
        ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * 记录上一次键盘状态，避免重复触发回调。
         */
        private var keyboardShown = false

        /**
         * 全局布局变化回调，计算键盘高度并触发监听。
         * 逻辑：
         * - 获取屏幕和可视区域。
         * - 差值 >0 表示键盘显示。
         * - 加上状态栏高度得到实际键盘高度。
         */
        override fun onGlobalLayout() {
            // With a null listener, nothing is measured and keyboardShown stays false.
            listener?.let {
                decorView?.let { view ->
                    // 使用公共方法测量键盘状态
                    val pair = measureKeyboard(context, view)
                    // 根据键盘状态触发回调。
                    if (pair.first) {
                        // The shown callback fires on every layout pass while the keyboard is up,
                        // and may repeat the same height. The hidden callback fires once, only
                        // after a shown state, with height 0.
                        keyboardShown = true
                        it.onKeyboardStateChanged(true, pair.second)
                    } else if (keyboardShown) {
                        keyboardShown = false
                        it.onKeyboardStateChanged(false, 0)
                    }
                }
            }
        }
    }

    /**
     * 函数式布局监听器。
     *
     * @param listener 处理键盘状态变化的函数
     */
    inner class FunctionLayoutListener(
        private val listener: (isShowing: Boolean, keyboardHeight: Int) -> Unit
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * 记录上一次键盘状态，避免重复触发回调。
         */
        private var keyboardShown = false

        /**
         * 全局布局变化回调，计算键盘高度并触发监听。
         */
        override fun onGlobalLayout() {
            // Measurement is posted to run after the current layout pass. The decorView field is
            // read again when the posted block runs; it is not captured here.
            decorView?.post {
                // 使用公共方法测量键盘状态
                val pair = measureKeyboard(context, decorView!!)
                // 根据键盘状态触发回调。
                if (pair.first) {
                    keyboardShown = true
                    listener(true, pair.second)
                } else if (keyboardShown) {
                    keyboardShown = false
                    listener(false, 0)
                }
            }
        }
    }

    /**
     * create() matches the constructor and is exposed to Java callers as a static method.
     */
    companion object {
        /**
         * 静态工厂方法，创建 KeyboardWatcher 实例。
         *
         * @return 新的 KeyboardWatcher 对象，支持链式调用。
         */
        @JvmStatic
        fun create(): KeyboardWatcher = KeyboardWatcher()
    }
}
