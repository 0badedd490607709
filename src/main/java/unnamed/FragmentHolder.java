/*
 * Handles vertical dragging, flinging and settling of the child views inside a
 * SlidingUpPanelLayout. processTouchEvent takes each MotionEvent and records per-pointer down and
 * last positions in parallel arrays indexed by pointer id. It captures the top child under a touch
 * when the callback accepts that child. While dragging, each move is passed through the callback's
 * getSizeAt, applied to the view's top and reported through setPosition. On release the clamped
 * vertical velocity goes to the callback, and smoothSlideViewTo starts the Scroller for settling.
 * dragState moves among idle, dragging and settling, and every change calls the callback's reset.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.amap.api.navi.view.SlidingUpPanelLayout;

import java.util.Arrays;

/**
 * 面板拖拽事件处理扳手类
 */
public final class FragmentHolder {

    /**
     * States stored in dragState; setDragState is the only place in this class that writes it.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SETTLING = 2;
    /**
     * Marks that no pointer is active; resetTouch stores the same value.
     */
    private static final int INVALID_POINTER = -1;

    /**
     * Used for the Scroller when the constructor is given a null interpolator.
     */
    public static final EaseOutQuintInterpolator DEFAULT_INTERPOLATOR = new EaseOutQuintInterpolator();
    /**
     * Width of the edge zone in dp, converted to pixels in the constructor.
     */
    private static final float EDGE_SIZE_IN_DP = 20;

    public final SlidingUpPanelLayout parentLayout;

    /**
     * In pixels per second. Velocities below this are treated as zero in smoothSlideViewTo and
     * releaseViewForPointerUp.
     */
    public float minFlingVelocity;
    // 最大、最小速度
    public final float maxFlingVelocity;
    /**
     * During an idle move, vertical travel from a pointer's down point must exceed this before a
     * view is captured.
     */
    public int touchSlop;

    /**
     * 边缘大小
     */
    public final int edgeSize;

    /**
     * The view being dragged or settled; setDragState clears it whenever the state returns to
     * idle.
     */
    public View capturedView;

    // 当前拖拽状态
    public int dragState;

    /**
     * Id of the pointer driving the drag; -1 means none.
     */
    public int activePointerId = -1;

    public final PanelController callback;

    /**
     * Obtained on the first event of a gesture and recycled in resetTouch, so each gesture starts
     * with a fresh velocity history.
     */
    public VelocityTracker velocityTracker;

    /**
     * Per-pointer arrays indexed by pointer id. saveInitialMotion grows them together, so they
     * keep one length.
     */
    public float[] initialX;
    public float[] initialY;
    public float[] lastX;
    public float[] lastY;

    /**
     * 边缘标志记录
     */
    public int[] edgeFlags;

    public int[] edgeFlagsOnDown;

    /**
     * 边缘触摸记录
     */
    public int[] edgeTouched;
    /**
     * True only while the callback's applyProgress runs on release or cancel.
     */
    public boolean dispatchingSettle;

    public final TaskRunnable settleRunnable = new TaskRunnable(19, this);

    /**
     * 滚动器
     */
    public final ScrollerHolder scrollerHolder;

    public FragmentHolder(final Context context, final SlidingUpPanelLayout parent, Interpolator interpolator, final PanelController cb) {
        // 赋值面板布局
        this.parentLayout = parent;
        this.callback = cb;
        // 获取最小滑动距离和边缘大小
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Converts dp to pixels with rounding: at density 2.0, 20 * 2 + 0.5 = 40.5, which
        // truncates to 40.
        this.edgeSize = (int) (EDGE_SIZE_IN_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        this.touchSlop = configuration.getScaledTouchSlop();
        // 获取最大和最小速度
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // getScaledMinimumFlingVelocity获取到的是触发fling的最小速度
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        // Interpolator为空时使用默认插值器
        if (interpolator == null) {
            interpolator = DEFAULT_INTERPOLATOR;
        }
        final ScrollerHolder holder = new ScrollerHolder();
        holder.impl = new ScrollerImpl(10);
        // smoothSlideViewTo and abortSettle cast holder.scroller back to Scroller to drive and
        // stop the settle animation.
        holder.scroller = new Scroller(context, interpolator);
        this.scrollerHolder = holder;
    }

    /**
     * 计算单个方向上的动画持续时间
     *
     * @param delta     滑动距离
     * @param velocity  滑动速度
     * @param trayWidth 可滑动范围
     * @return 持续时间，最长600ms
     */
    public final int getAnimationDistance(final int delta, final int velocity, final int trayWidth) {
        // A zero distance needs no animation, whatever the velocity.
        if (delta == 0) {
            return 0;
        }
        final int width = this.parentLayout.getWidth();
        final int halfW = width / 2;
        // Share of the layout width covered, capped at 1. For example, delta 300 on width 1200
        // gives 0.25.
        final float distanceRatio = Math.min(1.0f, (float) Math.abs(delta) / width);
        // 以正弦曲线修正需要移动的距离
        final float dis = (float) Math.sin((float) ((distanceRatio - 0.5f) * 0.4712389167638204)) * halfW + halfW;
        final int absVelocity = Math.abs(velocity);
        final int duration;
        if (absVelocity > 0) {
            // With velocity, the time is four times the milliseconds needed to cover dis. For
            // example, dis 600 at 3000 px/s gives 4 * round(200) = 800, which the cap below
            // reduces to 600.
            duration = 4 * Math.round(Math.abs(dis / absVelocity) * 1000);
        } else {
            // Without velocity, the time grows with delta relative to trayWidth. For example,
            // delta 300 over 600 gives (0.5 + 1) * 256 = 384 ms. A trayWidth of 0 gives an
            // infinite float, which the int cast turns into Integer.MAX_VALUE and the cap reduces
            // to 600.
            duration = (int) (((float) Math.abs(delta) / trayWidth + 1) * 256);
        }
        return Math.min(duration, 600);
    }

    /**
     * 记录按下时的初始位置和边缘标志
     */
    public final void saveInitialMotion(final float x, final float y, final int pointerId) {
        // 如果按下数组为空或者按下数组的长度小于id则重新赋值
        if (this.initialX == null || this.initialX.length <= pointerId) {
            // Arrays are sized to pointerId + 1, so a first down with id 3 creates arrays of
            // length 4. Existing entries are copied over, so other pointers keep their records.
            final float[] imx = new float[pointerId + 1];
            final float[] imy = new float[pointerId + 1];
            final float[] lmx = new float[pointerId + 1];
            final float[] lmy = new float[pointerId + 1];
            final int[] iit = new int[pointerId + 1];
            final int[] iit2 = new int[pointerId + 1];
            final int[] ett = new int[pointerId + 1];
            if (this.initialX != null) {
                System.arraycopy(this.initialX, 0, imx, 0, this.initialX.length);
                System.arraycopy(this.initialY, 0, imy, 0, this.initialY.length);
                System.arraycopy(this.lastX, 0, lmx, 0, this.lastX.length);
                System.arraycopy(this.lastY, 0, lmy, 0, this.lastY.length);
                System.arraycopy(this.edgeFlags, 0, iit, 0, this.edgeFlags.length);
                System.arraycopy(this.edgeFlagsOnDown, 0, iit2, 0, this.edgeFlagsOnDown.length);
                System.arraycopy(this.edgeTouched, 0, ett, 0, this.edgeTouched.length);
            }
            this.initialX = imx;
            this.initialY = imy;
            this.lastX = lmx;
            this.lastY = lmy;
            this.edgeFlags = iit;
            this.edgeFlagsOnDown = iit2;
            this.edgeTouched = ett;
        }
        // 记录按下动作
        this.lastX[pointerId] = this.initialX[pointerId] = x;
        this.lastY[pointerId] = this.initialY[pointerId] = y;
        // 如果点下去的位置当前处于边缘区域内面板可以操作的区域，则添加标记
        final int ix = (int) x;
        final int iy = (int) y;
        int result = 0;
        // 左边缘
        if (ix < this.parentLayout.getLeft() + this.edgeSize) {
            result = 1;
        }
        // 上边缘
        if (iy < this.parentLayout.getTop() + this.edgeSize) {
            result |= 4;
        }
        // 右边缘
        if (ix > this.parentLayout.getRight() - this.edgeSize) {
            result |= 2;
        }
        // 下边缘
        this.edgeFlags[pointerId] = iy > this.parentLayout.getBottom() - this.edgeSize ? result | 8 : result;
    }

    /**
     * 手动更新拖拽状态
     *
     * @param state 当前拖拽状态
     */
    public final void setDragState(final int state) {
        // Setting the current state again does nothing, so reset fires once per real transition.
        if (this.dragState != state) {
            this.dragState = state;
            this.callback.reset();
            if (this.dragState == STATE_IDLE) {
                // 松开手指更新为空闲状态，释放掉当前持有的View
                this.capturedView = null;
            }
        }
    }

    /**
     * Requires capturedView to be non-null. Starts the Scroller from the view's current left and
     * top toward the target and enters settling. If the view is already at the target, it returns
     * false and goes idle instead.
     */
    public final boolean smoothSlideViewTo(final int finalX, final int finalY, final int initXVelocity, final int initYVelocity) {
        final int startX = this.capturedView.getLeft();
        final int startY = this.capturedView.getTop();
        final int dx = finalX - startX;
        final int dy = finalY - startY;
        final ScrollerHolder holder = this.scrollerHolder;

        if (dx == 0 && dy == 0) {
            // Nothing to do. Send callbacks, be done.
            ((Scroller) holder.scroller).abortAnimation();
            setDragState(STATE_IDLE);
            return false;
        }

        int velocityX = initXVelocity;
        int velocityY = initYVelocity;

        final int minVelX = (int) this.minFlingVelocity;

        final int maxVel = (int) this.maxFlingVelocity;

        final int absXVel = Math.abs(velocityX);

        // Velocities below the minimum become 0, and those above the maximum are clamped with
        // their sign kept. For example, -9000 with a maximum of 8000 becomes -8000.
        if (absXVel < minVelX) {
            velocityX = 0;
        } else if (absXVel > maxVel) {
            velocityX = velocityX > 0 ? maxVel : -maxVel;
        }

        final int minVelY = (int) this.minFlingVelocity;
        final int absYVel = Math.abs(velocityY);

        if (absYVel < minVelY) {
            velocityY = 0;
        } else if (absYVel > maxVel) {
            velocityY = velocityY > 0 ? maxVel : -maxVel;
        }

        final int absDx = Math.abs(dx);
        final int absDy = Math.abs(dy);
        final int absVelX = Math.abs(velocityX);
        final int absVelY = Math.abs(velocityY);
        final int addedVel = absVelX + absVelY;
        final int addedDistance = absDx + absDy;
        // 按速度（无速度时按距离）分配两个方向的时长权重
        final float xWeight = velocityX != 0 ? (float) absVelX / addedVel : (float) absDx / addedDistance;
        final float yWeight = velocityY != 0 ? (float) absVelY / addedVel : (float) absDy / addedDistance;
        // The horizontal time is computed with a trayWidth of 0, and the vertical time with the
        // callback's size. The final duration is the sum of the two, each weighted as above.
        final int xDuration = getAnimationDistance(dx, velocityX, 0);
        final int duration =
                (int) (getAnimationDistance(dy, velocityY, this.callback.getSize()) * yWeight + xDuration * xWeight);

        ((Scroller) holder.scroller).startScroll(startX, startY, dx, dy, duration);
        setDragState(STATE_SETTLING);
        return true;
    }

    /**
     * 在路径指针按下或结束后清除路线跟踪信息
     *
     * @param pointerId 设定ID
     */
    public final void clearMotionHistory(final int pointerId) {
        // Ids beyond the arrays' length have nothing recorded, so they are ignored.
        if (this.initialX == null || this.initialX.length <= pointerId) {
            return;
        }
        this.initialX[pointerId] = 0;
        this.initialY[pointerId] = 0;
        this.lastX[pointerId] = 0;
        this.lastY[pointerId] = 0;
        this.edgeFlags[pointerId] = 0;
        this.edgeFlagsOnDown[pointerId] = 0;
        this.edgeTouched[pointerId] = 0;
    }

    /**
     * 分发事件执行触摸控制和面板滑动
     *
     * @param ev event
     * @return true如果事件已处理
     */
    public final boolean processTouchEvent(final MotionEvent ev) {
        // 获取事件类型
        final int action = ev.getActionMasked();
        // 获取多点事件中的触发事件Index
        final int actionIndex = ev.getActionIndex();

        // A new gesture starts from cleared history and a fresh tracker. resetTouch must run
        // before the tracker is obtained below, or it would recycle the new one.
        if (action == MotionEvent.ACTION_DOWN) {
            // 如果事件按下了则重置所有设置
            resetTouch();
        }
        if (this.velocityTracker == null) {
            // 记录速度
            this.velocityTracker = VelocityTracker.obtain();
        }
        // 将事件添加进行运算
        this.velocityTracker.addMovement(ev);
        switch (action) {
            // 触摸
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                final float y = ev.getY();
                final int pointerId = ev.getPointerId(0);
                final View toCapture = findTopChildUnder((int) x, (int) y);
                // 绑定运动
                saveInitialMotion(x, y, pointerId);
                // 尝试捕获View
                tryCaptureView(toCapture, pointerId);
                final int edgesTouched = this.edgeFlags[pointerId];
                // 空闲且未触碰边缘时不处理后续事件
                if (this.dragState == STATE_IDLE && edgesTouched == 0) {
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // 处于拖拽状态
                if (this.dragState == STATE_DRAGGING) {
                    // 得到滑动手指id
                    final int index = ev.findPointerIndex(this.activePointerId);
                    //获取当前滑动事件x和y
                    final float x = ev.getX(index);
                    final float y = ev.getY(index);
                    // 获取当前移动方向上的x和y值
                    final int idx = (int) (x - this.lastX[this.activePointerId]);
                    final int idy = (int) (y - this.lastY[this.activePointerId]);
                    // 滑动后panel的目标顶部位置
                    int resultY = this.capturedView.getTop() + idy;
                    final int oldLeft = this.capturedView.getLeft();
                    final int oldTop = this.capturedView.getTop();
                    if (idx != 0) {
                        // 横向Left始终回到0
                        this.capturedView.offsetLeftAndRight(0 - oldLeft);
                    }
                    // 纵向有移动时由回调修正目标位置，并计算出当前需要移动的距离
                    if (idy != 0) {
                        // getSizeAt maps the proposed top to an allowed one, and the view is
                        // shifted by the difference from its old top. For example, old top 500 and
                        // idy -30 propose 470; if 470 is returned, the view moves by -30.
                        resultY = this.callback.getSizeAt(resultY);
                        this.capturedView.offsetTopAndBottom(resultY - oldTop);
                    }
                    // 有移动时通知回调新位置
                    if (idx != 0 || idy != 0) {
                        // With only horizontal movement, idy is 0 and the reported position is the
                        // unchanged top.
                        this.callback.setPosition(resultY);
                    }
                    // 绑定运动方向
                    saveLastMotion(ev);
                    break;
                }
                // 获取手指数量
                final int pointerCount = ev.getPointerCount();
                // When not dragging, every pointer is scanned. The first one whose vertical travel
                // from its down point exceeds touchSlop, over a child the callback accepts,
                // captures that child and ends the scan.
                for (int i = 0; i < pointerCount; i++) {
                    // 取出当前的手指id
                    final int pointerId = ev.getPointerId(i);
                    final float y = ev.getY(i);
                    // 获取当前的纵向滑动距离
                    final float dy = y - this.initialY[pointerId];
                    // 不需要后续处理
                    if (this.dragState == STATE_DRAGGING) {
                        break;
                    }
                    View toCapture = findTopChildUnder((int) this.initialX[pointerId], (int) this.initialY[pointerId]);
                    // 纵向滑动超过touchSlop且面板有可滑动范围时尝试捕获
                    if (toCapture != null && this.callback.getSize() > 0 && Math.abs(dy) > this.touchSlop
                            && tryCaptureView(toCapture, pointerId)) {
                        break;
                    }
                }
                // Last positions are updated on every move, whether or not a capture happened.
                saveLastMotion(ev);
                break;
            }

            // 多指抬起
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerId = ev.getPointerId(actionIndex);
                // A handover is needed only when the active pointer lifts during a drag. Any other
                // pointer-up just clears its own history below.
                if (this.dragState == STATE_DRAGGING && pointerId == this.activePointerId) {
                    // 使用下一个指针释放起始指针
                    int newActivePointer = INVALID_POINTER;
                    final int pointerCount = ev.getPointerCount();
                    for (int i = 0; i < pointerCount; i++) {
                        final int id = ev.getPointerId(i);
                        if (id == this.activePointerId) {
                            continue;
                        }
                        final float x = ev.getX(i);
                        final float y = ev.getY(i);
                        final View toCapture = findTopChildUnder((int) x, (int) y);
                        // A remaining pointer over the same captured view takes over.
                        // tryCaptureView stores that pointer's id in activePointerId, which is
                        // read back here.
                        if (toCapture == this.capturedView && tryCaptureView(this.capturedView, id)) {
                            newActivePointer = this.activePointerId;
                            break;
                        }
                    }
                    if (newActivePointer == INVALID_POINTER) {
                        // 没有可接替的手指则释放视图
                        releaseViewForPointerUp();
                    }
                }
                clearMotionHistory(pointerId);
                break;
            }
            // 抬起
            case MotionEvent.ACTION_UP: {
                // The view is released with the tracked velocity before resetTouch recycles the
                // tracker, so this order must stay.
                if (this.dragState == STATE_DRAGGING) {
                    releaseViewForPointerUp();
                }
                resetTouch();
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (this.dragState == STATE_DRAGGING) {
                    // On cancel the callback settles the view with zero velocity.
                    dispatchingSettle = true;
                    this.callback.applyProgress(this.capturedView, 0);
                    dispatchingSettle = false;
                    // The state is checked again after the callback returns, so idle is set only
                    // if the state is still dragging.
                    if (this.dragState == STATE_DRAGGING) {
                        setDragState(STATE_IDLE);
                    }
                }
                resetTouch();
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                final int pointerId = ev.getPointerId(actionIndex);
                final float x = ev.getX(actionIndex);
                final float y = ev.getY(actionIndex);
                saveInitialMotion(x, y, pointerId);
                if (this.dragState == STATE_IDLE) {
                    // 当前处于空闲状态则尝试捕获按下事件
                    // 首先按下捕获视图
                    final View toCapture = findTopChildUnder((int) x, (int) y);
                    tryCaptureView(toCapture, pointerId);
                } else {
                    final int ix = (int) x;
                    final int iy = (int) y;
                    final View captured = this.capturedView;
                    // 按下位置位于已捕获的View内时由新手指接管拖拽
                    if (captured != null
                            && ix >= captured.getLeft()
                            && ix < captured.getRight()
                            && iy >= captured.getTop()
                            && iy < captured.getBottom()) {
                        // These half-open bounds match findTopChildUnder. A new pointer inside the
                        // dragged view becomes the active pointer.
                        tryCaptureView(this.capturedView, pointerId);
                    }
                }
            }
            break;
        }
        // Every event except an idle down away from all edges reports true.
        return true;
    }

    /**
     * 尝试去捕获指定id的View
     *
     * @param toCapture View
     * @param pointerId id
     * @return true说明捕获
     */
    public final boolean tryCaptureView(final View toCapture, final int pointerId) {
        //    1. 当前传入View与之前捕获相等并且活动id与传入相同
        if (toCapture == this.capturedView && this.activePointerId == pointerId) {
            return true;
        }
        //    2. 当前View不等于空并且当前View符合标准
        if (toCapture != null && this.callback.canHandle(toCapture)) {
            // 赋值传入id到活动id
            this.activePointerId = pointerId;
            // 判断传入View的父布局是否为面板布局
            if (toCapture.getParent() == this.parentLayout) {
                // 捕获
                this.capturedView = toCapture;
                this.activePointerId = pointerId;
                // clearState runs before the switch to dragging, so the callback's reset in
                // setDragState comes after it.
                this.callback.clearState();
                setDragState(STATE_DRAGGING);
                return true;
            }
            // 报告传入的View不是面板布局的子View
            NetworkErrorReporter.reportError("captureChildView: parameter must be a descendant " +
                    "of the ViewDragHelper's tracked parent view (", parentLayout, ")");
        }
        // Reached for a null view, a view the callback rejects, or a view whose parent is not the
        // layout.
        return false;
    }

    /**
     * 根据指定的x和y坐标确定ViewGroup中最高的子View。
     *
     * @param x 要在布局gui坐标中测试的X位置
     * @param y 要在布局gui中测试的Y位置
     * @return View
     */
    public final View findTopChildUnder(final int x, final int y) {
        final ViewGroup viewGroup = this.parentLayout;
        final int childCount = viewGroup.getChildCount();

        // Children are walked from last to first through PanelController.identity, so the top-most
        // child wins. Bounds are half-open, and null is returned when none matches.
        for (int i = childCount - 1; i >= 0; i--) {
            final View child = viewGroup.getChildAt(PanelController.identity(i));
            if (x >= child.getLeft()
                    && x < child.getRight()
                    && y >= child.getTop()
                    && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /**
     * Zeroes the per-pointer data in place without shrinking the arrays, drops the active pointer
     * and recycles the tracker. The drag state is left unchanged.
     */
    public final void resetTouch() {

        this.activePointerId = -1;
        if (this.initialX != null) {
            Arrays.fill(initialX, 0);
            Arrays.fill(initialY, 0);
            Arrays.fill(lastX, 0);
            Arrays.fill(lastY, 0);
            Arrays.fill(edgeFlags, 0);
            Arrays.fill(edgeFlagsOnDown, 0);
            Arrays.fill(edgeTouched, 0);
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
    }

    /**
     * 记录最后一个运动和位置
     *
     * @param ev 当前事件
     */
    public final void saveLastMotion(final MotionEvent ev) {
        final int pointerCount = ev.getPointerCount();
        // 遍历当前所有点落地数
        for (int i = 0; i < pointerCount; i++) {
            // 取出id
            final int pointerId = ev.getPointerId(i);
            // 取出x和y坐标
            final float x = ev.getX(i);
            final float y = ev.getY(i);
            // 记录x和y坐标
            if (this.lastX == null || this.lastY == null
                    || this.lastX.length <= pointerId
                    || this.lastY.length <= pointerId) {
                // A pointer with no down record is skipped rather than growing the arrays.
                continue;
            }
            this.lastX[pointerId] = x;
            this.lastY[pointerId] = y;
        }
    }

    /**
     * 触摸结束时根据纵向速度释放视图
     */
    public final void releaseViewForPointerUp() {
        // 速率管理器计算速度
        final VelocityTracker tracker = this.velocityTracker;
        // 配置最大速度
        final float maxVelocity = this.maxFlingVelocity;
        // Requires velocityTracker to be non-null. Velocities are computed in pixels per second
        // and capped at maxFlingVelocity.
        tracker.computeCurrentVelocity(1000, maxVelocity);
        // 计算有效的y速度
        final float yVelocity = tracker.getYVelocity(this.activePointerId);
        final float absYVelocity = Math.abs(yVelocity);
        final float yVel;
        // A speed below the minimum counts as no fling. For example, 30 px/s with a minimum of 50
        // gives 0.
        if (absYVelocity < this.minFlingVelocity) {
            yVel = 0;
        } else if (absYVelocity > maxVelocity) {
            yVel = yVelocity > 0 ? maxVelocity : -maxVelocity;
        } else {
            yVel = yVelocity;
        }
        this.dispatchingSettle = true;
        this.callback.applyProgress(this.capturedView, yVel);
        this.dispatchingSettle = false;
        // The state goes idle only if the callback left it dragging.
        if (this.dragState == STATE_DRAGGING) {
            setDragState(STATE_IDLE);
        }
    }

    /**
     * 取消正在进行的滑动
     */
    public final void abortSettle() {
        // Clears touch data first. If settling, it stops the Scroller where it is and reports that
        // y to the callback, then goes idle.
        resetTouch();
        if (this.dragState == STATE_SETTLING) {
            final Scroller scroller = (Scroller) this.scrollerHolder.scroller;
            final int oldX = scroller.getCurrX();
            final int oldY = scroller.getCurrY();
            // 执行释放
            scroller.abortAnimation();
            final int newX = scroller.getCurrX();
            final int newY = scroller.getCurrY();
            // 将最终位置通知回调
            this.callback.setPosition(newY);
        }
        setDragState(STATE_IDLE);
    }
}
