package com.evvetia.phenix.core.designsystem.bottomdrawer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.animation.doOnEnd
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatPropertyCompat
import com.evvetia.axolotl.android.ui_common.requestAccessibilityFocus
import com.evvetia.phenix.core.designsystem.R
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The listener receives the closing action and decides whether and when to run it.
 */
typealias OnActionCloseListener = (() -> Unit) -> Unit

@SuppressLint("ClickableViewAccessibility")
/**
 * Custom component that manage Drawer behaviour
 * As custom view, it can be declare in XML or in code
 *
 * - It provides a minimal interface to manage it
 * - To open the drawer, call [open] method
 * - It's also possible to interact it with [setViewData] in your custom view
 *
 * As [FrameLayout], this view is stacked, the last view child added will be on the top of view stack
 * As [BottomDrawerLayout] define as custom view in XML, Android force the last view child to be a [ViewGroup]
 * So we implement [BottomDrawerLayout.addView] method to be able to have multiple child
 *
 */
class BottomDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val emptySpace: View
    private val contentHolder: LinearLayout
    private val bar: ImageView
    private val content: ScrollView
    private val animDurationMillis: Long
    private var inflated: Boolean = false

    private val gestureDetectorCompat: GestureDetectorCompat
    private var currentAnimation: Animator? = null
    private var currentFlingAnimation: FlingAnimation? = null
    private val heightPropertyUpdater: FloatPropertyCompat<View>
    private var viewData: BottomDrawerLayoutData? = null

    init {
        inflate(context, R.layout.ds_navigation_drawer_layout, this)
        animDurationMillis = resources
            .getInteger(android.R.integer.config_shortAnimTime)
            .toLong()
        emptySpace =
            findViewById<View>(R.id.navigation_drawer_empty_space)!!
        contentHolder =
            findViewById<LinearLayout>(R.id.navigation_drawer_content_holder)!!
        bar = findViewById<ImageView>(R.id.navigation_drawer_bar)!!
        content = findViewById<ScrollView>(R.id.navigation_drawer_content)!!
        // The drawer starts hidden. forceSizeCalculation then shows it for one layout pass to
        // measure it.
        visibility = GONE

        // Set only after inflate() has attached the layout, so the layout root goes to the
        // FrameLayout itself and every later child, including those declared in XML, goes into the
        // scroll view.
        inflated = true

        contentHolder.setOnTouchListener { view, motionEvent ->
            onTouchIntercepted(view, motionEvent)
        }

        emptySpace.setOnTouchListener { view, motionEvent ->
            onTouchIntercepted(view, motionEvent)
        }
        bar.setOnTouchListener { view, motionEvent ->
            onTouchIntercepted(view, motionEvent)
        }

        forceSizeCalculation()

        emptySpace.setOnClickListener {
            safeClose()
        }

        bar.setOnClickListener {
            safeClose()
        }

        val accessibilityClose = object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                // The click on the empty space and on the bar is labelled with the platform cancel
                // string, because a click closes the drawer.
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Announce the click as the drawer closing action
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        context.getString(android.R.string.cancel)
                    )
                )
            }
        }

        ViewCompat.setAccessibilityDelegate(emptySpace, accessibilityClose)
        ViewCompat.setAccessibilityDelegate(bar, accessibilityClose)

        gestureDetectorCompat = GestureDetectorCompat(
            context,
            object : GestureDetector.OnGestureListener {
                override fun onShowPress(motionEvent: MotionEvent) {}

                override fun onDown(motionEvent: MotionEvent): Boolean {
                    // Cancel own current animation since user have touch the screen at it's coord.
                    currentFlingAnimation?.cancel()
                    // Returning false leaves the down event unconsumed here, so the touch listener
                    // returns false and the view's own touch handling, such as its click listener,
                    // still runs.
                    return false
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Resize the content component to best fit user drawing
                    val params = contentHolder.layoutParams as LayoutParams
                    // A negative height is the WRAP_CONTENT or MATCH_PARENT constant, not pixels,
                    // so it is replaced by the measured height before any arithmetic.
                    if (params.height < 0) {
                        params.height = contentHolder.height
                    }
                    // distanceY is the previous minus the current position, so it is positive when
                    // the finger moves up and the drawer grows. The result is clamped to
                    // 0..height, e.g. height 1000, 950 + 80 gives 1000.
                    params.height =
                        max(0, min(height, params.height + distanceY.toInt()))
                    contentHolder.layoutParams = params
                    return false
                }

                override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
                    // when user tap once outside and inside the component, close it
                    safeClose()
                    // Returning true consumes the tap here, so closing runs through this path
                    // rather than the click listeners.
                    return true
                }

                override fun onLongPress(motionEvent: MotionEvent) {}
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    when {
                        // Upward fling: expand the drawer to the full height
                        velocityY < 0 -> {
                            snapDrawerAtMatchParent(velocityY)
                        }
                        // Downward fling on an expanded drawer: shrink it back to its content height
                        contentHolder.height > contentHolderWrapContentHeight() -> {
                            snapDrawerAtWrapContent(velocityY)
                        }
                        else -> {
                            // None of the condition above, we force drawer closing
                            safeClose()
                        }
                    }

                    return true
                }
            }
        )
        heightPropertyUpdater = object : FloatPropertyCompat<View>("height") {
            override fun getValue(view: View): Float = view.height.toFloat()

            override fun setValue(view: View, value: Float) {
                // Each frame writes layout params, which triggers a relayout. getValue reads the
                // laid-out height, so a fling starts from what is on screen.
                view.layoutParams = view.layoutParams.apply { height = value.toInt() }
            }
        }
    }

    override fun addView(child: View?) {
        // inflated is false only during the inflate() call in init, so this branch only attaches
        // the drawer's own layout.
        if (inflated) {
            content.addView(child)
        } else {
            super.addView(child)
        }
    }

    override fun addView(child: View?, index: Int) {
        if (inflated) {
            content.addView(child, index)
        } else {
            super.addView(child, index)
        }
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (inflated) {
            content.addView(child, params)
        } else {
            super.addView(child, params)
        }
    }

    override fun addView(child: View?, width: Int, height: Int) {
        if (inflated) {
            content.addView(child, width, height)
        } else {
            super.addView(child, width, height)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (inflated) {
            content.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Handle animation that move alpha channel of the component's background
     * change
     */
    private fun animateBackgroundAlpha(
        startAlpha: Float,
        endAlpha: Float
    ): ValueAnimator {
        return ValueAnimator.ofFloat(startAlpha, endAlpha).apply {
            addUpdateListener { animator: ValueAnimator ->
                (animator.animatedValue as? Float)?.let {
                    emptySpace.alpha = it
                }
            }
        }
    }

    /**
     * Create animation that move the drawer in the view
     */
    private fun animateDrawerVerticalPosition(
        startPosition: Float,
        endPosition: Float
    ): ValueAnimator {
        return ValueAnimator.ofFloat(startPosition, endPosition).apply {
            addUpdateListener { animator: ValueAnimator ->
                (animator.animatedValue as? Float)?.let {
                    contentHolder.y = it
                }
            }
        }
    }

    /**
     * Update this entire component visibility
     */
    private fun changeVisibility(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
        viewData?.isDrawerOpen?.setValue(visible)
    }

    /**
     * Give content holder height to act as it's inside a [ScrollView] without one
     */
    private fun contentHolderWrapContentHeight(): Float {
        var normalHeight = contentHolder.layoutParams.height
        // Force WRAP_CONTENT to allow measure to have his wrap_content effect
        (contentHolder.layoutParams as LayoutParams).height = LayoutParams.WRAP_CONTENT
        contentHolder.layoutParams = contentHolder.layoutParams

        // Make a measure to retreive content inflated height
        contentHolder.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
        val result = MeasureSpec.getSize(contentHolder.measuredHeight).toFloat()

        // Reset the computed height for proper drawer content behaviour
        (contentHolder.layoutParams as LayoutParams).height = normalHeight
        contentHolder.layoutParams = contentHolder.layoutParams
        return result
    }

    /**
     * Make animation that update the height of the drawer content to best match
     * its child height.
     */
    private fun drawerHeightToWrapContentAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(
            contentHolder.height.toFloat(),
            contentHolderWrapContentHeight()
        ).apply {
            addUpdateListener { animator: ValueAnimator ->
                (animator.animatedValue as? Float)?.let { floatUpdate ->
                    (contentHolder.layoutParams as LayoutParams).height =
                        floatUpdate.toInt()
                    contentHolder.layoutParams = contentHolder.layoutParams
                }
            }
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    // This runs only on a normal end. A cancelled animation leaves the last pixel
                    // height in place.
                    override fun onAnimationEnd(animator: Animator) {

                        // Reset the height property to let contentHolder evolve dynamically from his children
                        (contentHolder.layoutParams as LayoutParams).height = LayoutParams.WRAP_CONTENT
                        contentHolder.layoutParams = contentHolder.layoutParams
                    }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                }
            )
        }
    }

    /**
     * This method defines a listener to calculate the component's child size by
     * make a simulation of the component opened but wit hinvisible setting
     */
    private fun forceSizeCalculation(onCalculationDone: () -> Unit = {}) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so each call measures during exactly one layout
                // pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                changeVisibility(false)
                onCalculationDone()
            }
        })

        // The view is made visible so the next layout pass measures the children. The listener
        // then hides it again before the callback runs.
        changeVisibility(true)
    }

    /**
     * The method is a interface to launch simultaneous animation gather in
     * interface. It's to avoid code redundand set of animation listener,
     * lock animation switch and interpolator change
     */
    private fun launchAnimation(
        vararg animators: Animator
    ): AnimatorSet {
        val animationSet = AnimatorSet()

        // Cancel the current animation if exist
        currentAnimation?.cancel()
        currentFlingAnimation?.cancel()

        // Defined listener to be notify of launched animation life and define current animation
        animationSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                currentAnimation = animator
            }
            override fun onAnimationEnd(animator: Animator) {
                // Animator.cancel() also calls onAnimationEnd, so this is null whenever nothing is
                // running. open() and close() rely on that.
                currentAnimation = null
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        // Configure animation startup and start it
        animationSet.duration = animDurationMillis
        animationSet.interpolator = DecelerateInterpolator(context, null)
        animationSet.playTogether(animators.toList())
        animationSet.start()

        return animationSet
    }

    /**
     * Manage touch event intercepted to handle snap and fling
     */
    private fun onTouchIntercepted(isReallyUnused: View, motionEvent: MotionEvent): Boolean {
        val result = gestureDetectorCompat.onTouchEvent(motionEvent)

        // Make the drawer snap on of his allowed size by default
        if (motionEvent.action == ACTION_UP && !result) {
            launchAnimation(drawerHeightToWrapContentAnimator())
        }

        return result
    }

    /**
     * Snap the drawer to his max size [MATCH_PARENT] at the end of his fling
     * user gesture
     * @param initialFlingVelocity speed of the end of user gesture
     */
    private fun snapDrawerAtMatchParent(initialFlingVelocity: Float) {
        // Define a drag angle of incidence
        val defaultAngle = 1.3f
        // FlingAnimation grows the height with a positive velocity, so the upward (negative) fling
        // speed is negated. The larger of that and a floor is used, so even a slow fling reaches
        // full height. E.g. height 1000, content 600, 200 ms: 400 * 1.3 / 0.2 = 2600 px/s.
        val safeVelocity = max(
            -initialFlingVelocity,
            (height.toFloat() - content.height) * defaultAngle / (animDurationMillis / 1000f)
        )

        val flingAnimation =
            FlingAnimation(
                contentHolder,
                heightPropertyUpdater
            ).apply {
                // The height is in pixels, so changes below a tenth of a pixel no longer count as
                // movement.
                setMinimumVisibleChange(0.1f)
                setStartVelocity(safeVelocity)
                setStartValue(contentHolder.height.toFloat())
                setMinValue(0f)
                setMaxValue(height.toFloat())
                // The fling leaves a fixed pixel height. Switching back to MATCH_PARENT lets the
                // drawer follow later size changes of the layout.
                addEndListener { _, _, _, _ ->
                    (contentHolder.layoutParams as LayoutParams).height = LayoutParams.MATCH_PARENT
                    contentHolder.layoutParams = contentHolder.layoutParams
                }
            }.also {
                currentFlingAnimation = it
            }

        flingAnimation.start()
    }

    /**
     * Snap the drawer to his content size [WRAP_CONTENT] at the end of his fling
     * user gesture
     * @param initialFlingVelocity speed of the end of user gesture
     */
    private fun snapDrawerAtWrapContent(initialFlingVelocity: Float) {
        // Define a drag angle of incidence
        val defaultAngle = 1.3f

        val heightWrapContentPx =
            contentHolderWrapContentHeight()
        // A downward fling is positive, and the result is negated so the height shrinks. The floor
        // is based on the distance to the content height, e.g. 900 - 500 = 400 px, 200 ms: 400 *
        // 1.3 / 0.2 = 2600, giving at most -2600 px/s.
        val safeVelocity = -max(
            initialFlingVelocity,
            (contentHolder.height - heightWrapContentPx) * defaultAngle / (animDurationMillis / 1000f)
        )
        val flingAnimation =
            FlingAnimation(
                contentHolder,
                heightPropertyUpdater
            ).apply {
                setMinimumVisibleChange(0.1f)
                setStartVelocity(safeVelocity)
                setStartValue(contentHolder.height.toFloat())
                // The fling stops at the content height instead of closing the drawer.
                setMinValue(heightWrapContentPx)
                setMaxValue(height.toFloat())
                // The same applies here: WRAP_CONTENT lets the holder follow its children again.
                addEndListener { _, _, _, _ ->
                    (contentHolder.layoutParams as LayoutParams).height = LayoutParams.WRAP_CONTENT
                    contentHolder.layoutParams = contentHolder.layoutParams
                }
            }.also {
                currentFlingAnimation = it
            }

        flingAnimation.start()
    }

    fun getViewData(): BottomDrawerLayoutData? = viewData
    fun setViewData(viewData: BottomDrawerLayoutData?) {
        // Listeners are rewired only when the data differs by equals. The current open state is
        // then pushed to it, so both sides start in sync.
        if (this.viewData != viewData) {
            this.viewData = viewData
            this.viewData?.onOpenListener = {
                open()
            }
            this.viewData?.onCloseListener = {
                safeClose()
            }
            this.viewData?.isOpenListener = {
                visibility == VISIBLE
            }
            this.viewData?.isDrawerOpen?.setValue(visibility == VISIBLE)
        }
    }

    /**
     * Method that make the drawer close transition
     */
    fun close() {
        // A hidden drawer is not animated, so repeated close requests do nothing.
        if (visibility != VISIBLE) return

        // With nothing running, the drawer rests fully open. Otherwise the close resumes from the
        // current alpha and position, so interrupting an open does not jump.
        val currentAlpha = when (currentAnimation) {
            null -> 1f
            else -> emptySpace.alpha
        }
        val currentY = when (currentAnimation) {
            // This is the open resting position: the holder's top sits its own height above the
            // bottom edge.
            null -> height.toFloat() - contentHolder.height
            else -> contentHolder.y
        }

        val animator =
            animateBackgroundAlpha(
                currentAlpha,
                TRANSPARENT
            )
        val translator =
            animateDrawerVerticalPosition(
                currentY,
                height.toFloat()
            )

        launchAnimation(animator, translator)
            .addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}

                    override fun onAnimationEnd(animator: Animator) {

                        // Restore Height WRAP_CONTENT status
                        contentHolder.layoutParams.height = LayoutParams.WRAP_CONTENT
                        contentHolder.layoutParams = contentHolder.layoutParams

                        changeVisibility(false)
                        val accessibilityFocusOnClose =
                            viewData?.accessibilityFocusTriggerOnClose?.value == true
                        if (accessibilityFocusOnClose) {
                            viewData?.accessibilityFocusViewOnClose
                                ?.value
                                ?.requestAccessibilityFocus(CoroutineScope(Dispatchers.Main))
                        }
                        // The trigger is set back to true after every close, so setting it to
                        // false suppresses the focus move for one close only.
                        viewData?.accessibilityFocusTriggerOnClose?.setValue(true)
                    }
                }
            )
    }

    /**
     * Method that make the drawer open transition
     */
    fun open() {
        // This ignores open requests while the drawer is visible, including during a close
        // animation.
        if (visibility == VISIBLE) return

        // This runs after that layout pass, so contentHolder.height is the measured value. The
        // view was hidden again just before, so it is made visible here.
        val computeSizeAndAnimate: () -> Unit = {
            val currentAlpha = when (currentAnimation) {
                null -> TRANSPARENT
                else -> emptySpace.alpha
            }

            val drawerStart = when (currentAnimation) {
                null -> height.toFloat()
                else -> contentHolder.y
            }

            changeVisibility(true)

            // Configure Alpha channel animation
            val animator =
                animateBackgroundAlpha(
                    currentAlpha,
                    OPAQUE
                )

            // Configure drawer translation Y animation
            val translator =
                animateDrawerVerticalPosition(
                    drawerStart,
                    this.height.toFloat() - contentHolder.height
                )

            launchAnimation(animator, translator).doOnEnd {
                // Move the accessibility focus on the drawer handle once displayed
                bar.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }

        forceSizeCalculation(computeSizeAndAnimate)
    }

    /**
     * Method to make safe the closing procedure
     * Depending on viewData, its close listener receives the closing action
     * and decides when to run it.
     */
    fun safeClose() {

        // When a listener is set, closing happens only if it invokes the action it is given. If it
        // never does, the drawer stays open.
        viewData?.onActionCloseListener?.let {
            it.invoke { close() }
        } ?: run {
            close()
        }
    }

    companion object {

        /**
         * Opaque value of alpha channel for empty space
         */
        const val OPAQUE = 1f

        /**
         * Transparent value of alpha channel for empty space
         */
        const val TRANSPARENT = 0f
    }
}
