/*
 * Wraps a given content view in a full-screen frame and floats a draggable ball, a hosting bar and
 * a back button above it. A ViewDragHelper drags the ball, and on release settles it against the
 * nearest edge. Three seconds later a Handler runnable slides it half off that edge, shows an edge
 * image and dims it to half alpha. The dragged position is kept in currentLeft/currentTop so that
 * onLayout puts the view back there after any relayout. A tap on the ball re-shows it if it was
 * tucked away and toggles the settings panel found in initView.
 */
package com.calmevel.cloud.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.haima.hmcp.widgets.HmcpVideoView
import com.vallario.expand.dp

/**
 * @Description    主要使用ViewDragHelper实现拖动，松手后自动吸附到最近的边缘
 * 吸附使用[ViewDragHelper.settleCapturedViewAt]
 */
class FloatingBallView(context: Context, view: View) : FrameLayout(context,
	null) {

	/**
	 * Last top/left reported by the drag helper; onLayout reapplies them, so a relayout never
	 * snaps the dragged view back to its gravity position.
	 */
	private var currentTop: Int = 0
	private var currentLeft: Int = 0
	private var currentPosition = ViewPosition.左
	private var currentStatus = ViewStatus.可点击状态
	/**
	 * Full-size plain view stacked above the wrapped content and below the ball and other
	 * overlays.
	 */
	private val mCoverView = View(context).apply {
		layoutParams = LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)
	}

	/**
	 * In raw pixels, not dp.
	 */
	private val floatButtonSize = 120
	private val childView = FloatBottomView(context).apply {
		layoutParams = LayoutParams(
			floatButtonSize,
			floatButtonSize
		)
		isClickable = true
		visibility = View.INVISIBLE
		// A tucked ball is cancelled, brought back at once and given a fresh 3 s timer. Both
		// runnables are posted, so the zero-delay activation runs after this listener returns.
		// Either way the settings panel is then toggled.
		setOnClickListener {
			it.alpha = 1f
			if (currentStatus == ViewStatus.收起状态) {
				removeHandlerCallback()
				packUpOrActivateFloatView(true)
				packUpOrActivateFloatView(false)
				resetImage()
			} else {
				packUpOrActivateFloatView(false)
			}
			showMenuDialog()
		}
	}
	private val gameTrusteeshipView = GameTrusteeshipView(context).apply {
		layoutParams = LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			42.dp,
		)
		visibility = View.INVISIBLE
	}
	private val backButton = BackButtonView(context).apply {
		val params = LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT,
		).apply {
			setMargins(26.dp, 60.dp, 0, 0)
		}
		layoutParams = params
		visibility = View.INVISIBLE
	}
	private var viewDragHelper: ViewDragHelper? = null

	private val handler = object : Handler(Looper.getMainLooper()) {}
	private var config: CloudGameConfigBean? = null
	private var gameSettingPanelView: GameSettingPanelView? = null
	/**
	 * Only the ball and the hosting bar can be captured. The bar moves horizontally only, because
	 * its vertical clamp pins it at 0.
	 */
	private val viewDragHelperCallback = object : ViewDragHelper.Callback() {
		override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
			return if (child == childView) {
				val start = paddingLeft
				val end = measuredWidth - childView.width - paddingRight
				left.coerceAtLeast(start).coerceAtMost(end)
			} else if (child == gameTrusteeshipView) {
				val start = paddingLeft
				val end = measuredWidth - gameTrusteeshipView.width - paddingRight
				left.coerceAtLeast(start).coerceAtMost(end)
			} else {
				0
			}
		}

		override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
			return if (child == childView) {
				val start = paddingTop
				val end = measuredHeight - childView.height - paddingBottom
				top.coerceAtLeast(start).coerceAtMost(end)
			} else if (child == gameTrusteeshipView) {
				0
			} else {
				0
			}
		}

		override fun tryCaptureView(child: View, pointerId: Int): Boolean {
			return child == childView || child == gameTrusteeshipView
		}

		// The drag range must be above zero for the helper to take a drag that starts on a
		// clickable child such as the ball.
		override fun getViewHorizontalDragRange(child: View): Int {
			return if (child == childView) {
				width - childView.width
			} else if (child == gameTrusteeshipView) {
				width - childView.width
			} else {
				0
			}
		}

		override fun getViewVerticalDragRange(child: View): Int {
			return if (child == childView) {
				height - childView.height
			} else if (child == gameTrusteeshipView) {
				0
			} else {
				0
			}
		}

		// Starting to drag the ball drops any pending pack-up, so the ball does not slide away
		// under the finger.
		override fun onViewDragStateChanged(state: Int) {
			super.onViewDragStateChanged(state)
			if (childView.visibility == View.GONE) return
			if (state == ViewDragHelper.STATE_DRAGGING && viewDragHelper?.capturedView == childView) {
				currentStatus = ViewStatus.移动中状态
				handler.removeCallbacksAndMessages(null)
				childView.dragStatus()
			}
		}

		override fun onViewPositionChanged(
			changedView: View,
			left: Int,
			top: Int,
			dx: Int,
			dy: Int,
		) {
			super.onViewPositionChanged(changedView, left, top, dx, dy)
			// Records the ball's position, or any captured view's position while the ball is
			// hidden, for onLayout to reuse.
			if (changedView == childView || childView.visibility != VISIBLE) {
				currentTop = top
				currentLeft = left
			}
		}

		// Snaps the ball to the edge that getViewPosition picks, keeping the other coordinate. It
		// then schedules the 3 s pack-up, while computeScroll runs the settle.
		override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
			super.onViewReleased(releasedChild, xvel, yvel)
			if (releasedChild == childView) {
				val paddingBottom = height - childView.height
				val paddingRight = width - childView.width
				val left = childView.x.toInt()
				val top = childView.y.toInt()
				currentPosition = getViewPosition(childView.x, childView.y)
				when (currentPosition) {
					ViewPosition.上 -> viewDragHelper?.settleCapturedViewAt(left, 0)
					ViewPosition.右 -> viewDragHelper?.settleCapturedViewAt(paddingRight, top)
					ViewPosition.下 -> viewDragHelper?.settleCapturedViewAt(left, paddingBottom)
					ViewPosition.左 -> viewDragHelper?.settleCapturedViewAt(0, top)
					else -> {}
				}
				invalidate()
				packUpOrActivateFloatView(false)
				currentStatus = ViewStatus.可点击状态
				childView.resetImage()
			}
		}
	}

	enum class ViewPosition {
		上, 下, 左, 右
	}

	/**
	 * The array holds the distances from the ball's centre to the left, top, right and bottom
	 * edges, in that order, and the smallest one picks the edge. Example: a 1000×600 area, a 120
	 * px ball at x=50, y=300 gives the centre (110,360) and distances 110, 360, 890, 240, so index
	 * 0 gives 左.
	 */
	private fun getViewPosition(x: Float, y: Float): ViewPosition {
		val width = measuredWidth - paddingLeft - paddingRight
		val height = measuredHeight - paddingTop - paddingBottom
		val childSizeHalf = childView.height / 2
		val widthChild = childView.width
		val topDistance = x + widthChild / 2
		val bottomDistance = childSizeHalf + y
		val rightDistance = width - topDistance
		val leftDistance = height - bottomDistance
		val arrayOf = arrayOf<Float>(topDistance, bottomDistance, rightDistance, leftDistance)
		return when (arrayOf.indexOf(arrayOf.minOrNull())) {
			3 -> ViewPosition.下
			0 -> ViewPosition.左
			1 -> ViewPosition.上
			2 -> ViewPosition.右
			else -> ViewPosition.左
		}
	}


	private fun initFloatView() {
		viewDragHelper?.smoothSlideViewTo(childView, currentLeft, currentTop)
		invalidate()
	}

	// 激活时立即贴边完整显示，否则延时3秒后收起一半到边缘外
	private fun packUpOrActivateFloatView(isActivate: Boolean) {
		val delay: Long = if (isActivate) 0 else 3000
		handler.postDelayed({
			val childBottom: Int = height - childView.height
			val childEnd: Int = width - childView.width
			val left = childView.x.toInt()
			val top = childView.y.toInt()
			val childHeight = childView.height
			val childWidth = childView.width
			val childHalfHeight = childHeight / 2
			val childChildWidth = childWidth / 2
			when (currentPosition) {
				ViewPosition.右 -> viewDragHelper?.smoothSlideViewTo(
					childView,
					if (isActivate) childEnd else childEnd + childHalfHeight,
					top
				)
				ViewPosition.上 -> viewDragHelper?.smoothSlideViewTo(childView,
					left,
					if (isActivate) 0 else -childHalfHeight)
				ViewPosition.下 -> viewDragHelper?.smoothSlideViewTo(childView,
					left,
					if (isActivate) childBottom else childBottom + childHalfHeight)
				ViewPosition.左 -> viewDragHelper?.smoothSlideViewTo(
					childView,
					if (isActivate) 0 else -childChildWidth,
					top
				)
				else -> {}
			}
			invalidate()
			currentStatus = when (isActivate) {
				true -> ViewStatus.可点击状态
				else -> ViewStatus.收起状态
			}
			if (!isActivate) {
				childView.packUpStatus(currentPosition)
				childView.alpha = 0.5f
			}
		}, delay)

	}


	/**
	 * Any delay other than 0, including the default -1, toggles the menu through ThreadUtils after
	 * the visibility change.
	 */
	fun setFloatButtonGone(isGone: Boolean, delay: Long = -1) {
		post {
			if (isGone) {
				childView.visibility = GONE
			} else {
				childView.visibility = VISIBLE
			}
			if (delay != 0L) ThreadUtils.runOnUiThreadDelayed({
				showMenuDialog()
			}, delay)
		}
	}

	fun showBackButton(clickListener: OnClickListener? = null) {
		backButton.setOnClickListener(clickListener)
		backButton.visibility = View.VISIBLE
	}


	fun showTrusteeshipView(
		desc: String? = " 请登录您要出租的账号",
		btn: String? = "我已登录",
	) {
		gameTrusteeshipView.updateData(desc = desc, btn = btn)
		gameTrusteeshipView.show()
	}

	/**
	 * Steps the helper's settle or smooth-slide animation each frame; invalidating keeps it going
	 * until it ends.
	 */
	override fun computeScroll() {
		if (viewDragHelper?.continueSettling(true) == true) {
			invalidate()
		}
	}

	/**
	 * For any user type other than RENT_USER_TYPE, the ball starts near the top-left and the
	 * hosting bar is tied to the child with id videoView, which must exist. Rent users start at
	 * the left edge, 200 px down, with a pack-up scheduled.
	 */
	fun initView(config: CloudGameConfigBean) {
		this.config = config
		gameSettingPanelView = findViewById(R.id.gamePanelView)
		if (config.userType == null || config.userType != CloudGameSDK.RENT_USER_TYPE) {
			currentTop = 0
			currentLeft = 16.dp
			gameTrusteeshipView.initView(config, findViewById<HmcpVideoView>(R.id.videoView)!!)
		} else {
			packUpOrActivateFloatView(false)
			currentTop = 200
			currentLeft = 0
		}
	}

	fun onDestroy() {
	}

	/**
	 * The wrapped view is added first so it is drawn beneath every overlay. initFloatView runs
	 * while currentLeft/currentTop are still 0.
	 */
	init {
		addView(view)
		addView(mCoverView)
		addView(childView)
		addView(gameTrusteeshipView)
		addView(backButton)
		viewDragHelper = ViewDragHelper.create(this, viewDragHelperCallback)
		initFloatView()
	}

	override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
		// A non-null event always gets its answer from the helper, which starts intercepting once
		// a drag passes touch slop.
		ev?.let { return viewDragHelper?.shouldInterceptTouchEvent(it) ?: false }
		return super.onInterceptTouchEvent(ev)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		// After normal FrameLayout layout, one view is moved to the stored coordinates: the ball
		// if visible, else a visible hosting bar, else the ball.
		val child = if (childView.visibility == VISIBLE) {
			childView
		} else if (gameTrusteeshipView.visibility == VISIBLE) gameTrusteeshipView else childView
		child.layout(currentLeft, currentTop, currentLeft + child.width, currentTop + child.height)
	}

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		event?.let { viewDragHelper?.processTouchEvent(it) }
		// Returning true keeps ACTION_DOWN consumed, so the later move events reach
		// processTouchEvent.
		return true
	}

	/**
	 * Shows the ball image with a second image stacked on it. Only one of the two is visible at a
	 * time.
	 */
	class FloatBottomView(context: Context) : FrameLayout(context, null) {

		private val defaultImage = AppCompatImageView(context).apply {
			setImageResource(R.drawable.cloud_game_float_button_image)
			layoutParams = LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
		}

		private val cloudImage = AppCompatImageView(context).apply {
			setImageResource(R.drawable.ic_kintoun)
			layoutParams = LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
		}

		init {
			addView(defaultImage)
			addView(cloudImage)
			showCloudImage(false)
		}

		private fun showCloudImage(show: Boolean) {
			if (show) {
				cloudImage.visibility = VISIBLE
				defaultImage.visibility = INVISIBLE
			} else {
				cloudImage.visibility = INVISIBLE
				defaultImage.visibility = VISIBLE
			}
		}

		/**
		 * On API 29+ the whole ball is excluded from system gestures, so edge swipes over it reach
		 * the drag. It is refreshed on draw and layout to follow size changes.
		 */
		private fun updateGestureExclusion() {
			// Only valid for Android 10 and newer
			if (Build.VERSION.SDK_INT < 29) return
			val rect = Rect(0, 0, width, height)
			ViewCompat.setSystemGestureExclusionRects(this, arrayListOf(rect))
		}

		@SuppressLint("RestrictedApi")
		fun clickableStatus(isAnim: Boolean) {
			showCloudImage(false)
			if (isAnim) {
				defaultImage.post(Runnable {
					defaultImage.setImageResource(0)
					val drawable = defaultImage.background as AnimationDrawable
					drawable.isOneShot = true
					if (drawable.isRunning) {
						drawable.stop()
					}
					drawable.start()
				})
			} else {
				defaultImage.setBackgroundResource(0)
				defaultImage.setImageResource(R.drawable.cloud_game_float_button_image)
			}
		}

		@SuppressLint("RestrictedApi")
		fun dragStatus() {
			showCloudImage(true)
		}

		override fun onDraw(canvas: Canvas) {
			super.onDraw(canvas)
			updateGestureExclusion()
		}

		override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
			super.onLayout(changed, left, top, right, bottom)
			updateGestureExclusion()
		}

		@SuppressLint("RestrictedApi")
		fun packUpStatus(position: ViewPosition) {
			showCloudImage(false)
			defaultImage.setBackgroundResource(0)
			when (position) {
				ViewPosition.下 -> defaultImage.setImageResource(R.drawable.cloud_game_float_button_image_bottom)
				ViewPosition.左 -> defaultImage.setImageResource(R.drawable.cloud_game_float_button_image_left)
				ViewPosition.右 -> defaultImage.setImageResource(R.drawable.cloud_game_float_button_image_right)
				ViewPosition.上 -> defaultImage.setImageResource(R.drawable.cloud_game_float_button_image_top)
				else -> {

				}
			}
		}

		@SuppressLint("RestrictedApi")
		fun resetImage() {
			showCloudImage(false)
			defaultImage.setBackgroundResource(0)
			defaultImage.setImageResource(R.drawable.cloud_game_float_button_image)
		}
	}

	/**
	 * Clears every pending pack-up or activation runnable.
	 */
	fun removeHandlerCallback() {
		handler.removeCallbacksAndMessages(null)
	}

	enum class ViewStatus {
		收起状态, 可点击状态, 移动中状态
	}

	/**
	 * Does nothing until initView has found the panel.
	 */
	fun showMenuDialog() {
		if (gameSettingPanelView?.isShow() == true) gameSettingPanelView?.hide() else gameSettingPanelView?.show()
	}

}
