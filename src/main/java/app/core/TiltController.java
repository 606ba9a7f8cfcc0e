/*
 * Tilts a view in 3D from rotation-vector sensor readings and eases it back with springs once the
 * device is held still. onSensorChanged turns each reading's pitch and roll change into
 * accumulated tilt, which applyRotation maps to view rotation. After stillness outlasts a
 * deadline, resetTilt zeroes that state and starts the x and y springs, and onSpringEnd restarts
 * the settle animator and resumes the idle one once both springs stop. startTracking registers the
 * sensor and starts the animators, and a detach listener unregisters and cancels them, then
 * restarts tracking on reattach. A zero sensitivity disables tracking altogether.
 */
package app.core;

import android.animation.ValueAnimator;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import java.util.Arrays;

public final class TiltController implements SensorEventListener, SpringEndListener {

    public static final TiltDefaults Companion = new TiltDefaults();

    public final Sensor rotationSensor;

    public final SensorManager sensorManager;

    public final ValueAnimator idleAnimator;

    public final ValueAnimator settleAnimator;

    public final EffectRunner flingHelper;

    public final FloatSpringAnimation xSpring;

    /**
     * True from resetTilt until both springs end; while set, every sensor event is ignored.
     */
    public boolean settling;
    public boolean registered;
    /**
     * Gates the stillness reset in onSensorChanged; it starts true and nothing here changes it.
     */
    public boolean stillCheckEnabled;

    public final float[] angles;
    public final float[] rotationMatrix;
    public final View view;

    public final FloatSpringAnimation ySpring;
    public VelocityTracker velocityTracker;
    /**
     * Passed to getAngleChange as the previous rotation matrix; resetTilt zeroes it.
     */
    public final float[] deltaMatrix;

    /**
     * Accumulated tilt in radians, decreased by each moving reading's angle change and summed with
     * the matching velocity in applyRotation.
     */
    public float tiltY;
    public float tiltX;

    public float baseRotationY;
    public float baseRotationX;

    public float velocityX;
    public float velocityY;
    public final float maxFlingVelocity;
    public float velocityZ;
    public long lastSensorTimestamp;
    /**
     * Sensor timestamp in nanoseconds after which stillness triggers a reset; -1 means no reset is
     * pending.
     */
    public long idleDeadline;

    public TiltController(final PurchaseProActivity activity, final View view, final AnimationSource source) {
        this.view = view;

        Object service = WidgetUtils.getSystemServiceTraced(activity, SensorManager.class);
        if (service == null) {
            Preconditions.throwIllegalState("Required value was null.");
            throw null;
        }

        this.sensorManager = (SensorManager) service;
        // 15 is the game rotation vector sensor
        this.rotationSensor = this.sensorManager.getDefaultSensor(15);
        this.rotationMatrix = new float[9];
        this.angles = new float[3];
        this.deltaMatrix = new float[9];

        this.idleDeadline = -1;
        this.stillCheckEnabled = true;
        this.velocityTracker = VelocityTracker.obtain();
        {
            final HapticFeedbackHelper helper = (HapticFeedbackHelper) source;
            final SwitchDispatcher dispatcher = new SwitchDispatcher(3);
            this.flingHelper = helper.createEffectRunner(1, dispatcher);

            // Runs from 2π down to 0 and repeats indefinitely, restarting each cycle; a null
            // interpolator makes the run linear.
            final ValueAnimator animator = ValueAnimator.ofFloat(6.2831855f, 0.0f);
            final int defaultValue = Constants.DEFAULT_VALUE;
            AnimatorAwait.attach(animator, ListFactory.of(7, TimeUnitKind.SECONDS));
            animator.setInterpolator(null);
            animator.setRepeatCount(-1);
            animator.setRepeatMode(1);
            animator.addUpdateListener(new TiltAnimationListener(this, 0));

            this.idleAnimator = animator;

            final ValueAnimator animator3 = ValueAnimator.ofFloat(0.0f, 1.0f);
            AnimatorAwait.attach(animator3, ListFactory.of(3, TimeUnitKind.SECONDS));
            animator3.setInterpolator(Interpolators.DECELERATE);
            animator3.addUpdateListener(new TiltAnimationListener(this, 1));

            this.settleAnimator = animator3;

            // Both axis animations share this one spring, so they settle with the same damping of
            // 0.3 and stiffness of 50.
            final Spring spring = new Spring(0.0f);
            spring.setDampingRatio(0.3f);
            spring.setStiffness(50.0f);

            final FloatSpringAnimation xs = new FloatSpringAnimation(view, FloatSpringAnimation.PROPERTY_X);
            xs.spring = spring;
            xs.addEndListener(this);
            this.xSpring = xs;

            final FloatSpringAnimation ys = new FloatSpringAnimation(view, FloatSpringAnimation.PROPERTY_Y);
            ys.spring = spring;
            ys.addEndListener(this);
            this.ySpring = ys;

            final TouchSample sample = new TouchSample();
            final TouchSample velSample = new TouchSample();
            final TouchSample sample2 = new TouchSample();
            final TouchSample sample3 = new TouchSample();

            final float density = activity.getResources().getDisplayMetrics().density;

            final ViewConfiguration config = ViewConfiguration.get(activity);
            this.maxFlingVelocity = config.getScaledMaximumFlingVelocity();

            // With zero sensitivity no touch or attach listener is installed, and startTracking
            // also returns early, so the view never tilts.
            if (TiltConfig.sensitivity == 0.0f) {
                return;
            }

            view.setOnTouchListener(new TiltTouchListener(this, sample, velSample, sample2, sample3, density));

            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private boolean resumeOnAttach;

                @Override
                public void onViewAttachedToWindow(View v) {
                    // Tracking restarts only if the detach handler stopped an active registration.
                    if (!resumeOnAttach) return;
                    resumeOnAttach = false;
                    startTracking();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (!registered) return;
                    resumeOnAttach = true;
                    registered = false;
                    sensorManager.unregisterListener(TiltController.this);
                    idleAnimator.cancel();
                    settleAnimator.cancel();
                }
            });
        }
    }

    /**
     * Each spring reports its own end, so the work waits until neither axis is running, then
     * restarts the settle animator and resumes the idle one that resetTilt paused.
     */
    @Override
    public final void onSpringEnd(FloatSpringAnimation animation, boolean b, float velocity) {
        if (xSpring.running || ySpring.running) return;

        settling = false;
        settleAnimator.start();
        idleAnimator.resume();
    }

    public final void startTracking() {
        // Prevents double registration; the flag is cleared again only by the detach listener.
        if (registered || TiltConfig.sensitivity == 0.0f) return;

        registered = true;

        if (rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor, 1);
        }

        // A fresh VelocityTracker replaces the one from construction or from an earlier session.
        velocityTracker = VelocityTracker.obtain();
        settleAnimator.start();
        idleAnimator.start();
    }

    /**
     * Arguments come as y then x. Both springs animate toward them while the settling flag blocks
     * sensor input and the idle animation stays paused.
     */
    public final void resetTilt(float y, float x) {
        velocityY = 0.0f;
        velocityX = 0.0f;
        tiltY = 0.0f;
        tiltX = 0.0f;
        baseRotationX = 0.0f;
        baseRotationY = 0.0f;
        velocityZ = 0.0f;

        float[] arr = deltaMatrix;
        Arrays.fill(arr, 0, arr.length, 0.0f);

        xSpring.target = x;
        ySpring.target = y;
        xSpring.start();
        ySpring.start();

        idleDeadline = -1;
        settling = true;
        idleAnimator.pause();
    }

    /**
     * Each axis clamps tilt plus velocity to ±π/4, doubles it, takes the sine and scales by 18
     * degrees. For example, 0.3 rad gives sin(0.6)·18 ≈ 10.2°, and the clamp caps the rotation at
     * 18° plus the base offset.
     */
    public final void applyRotation() {
        // tilt is clamped to +/- pi/4 before being mapped to a rotation in degrees
        float rx = (float) (Math.sin(DurationMath.clamp(tiltY + velocityY, -0.7853982f, 0.7853982f) * 2.0)
                * 0.1 * 180.0)
                + baseRotationX;

        this.view.setRotationX(rx);

        float ry = (float) (Math.sin(DurationMath.clamp(tiltX + velocityX, -0.7853982f, 0.7853982f) * 2.0)
                * 0.1 * 180.0)
                + baseRotationY;

        this.view.setRotationY(ry);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onSensorChanged(final SensorEvent event) {
        // Readings are dropped while the springs pull the view back.
        if (settling) {
            return;
        } else if ((event != null) && (event.sensor.getType() == 15)) {
            SensorManager.getRotationMatrixFromVector(this.rotationMatrix, event.values);
            SensorManager.getAngleChange(this.angles, this.rotationMatrix, this.deltaMatrix);
            ArrayUtils.multiplyMatrix(this.rotationMatrix, this.deltaMatrix, 14);

            // The size of the pitch and roll change, divided by the nanoseconds since the previous
            // reading, gives an angular speed in radians per nanosecond.
            double magnitude = Math.hypot(angles[1], angles[2]);
            double accel = Math.abs(event.timestamp - lastSensorTimestamp);
            double sqr = (magnitude / accel);

            // The first reading only records its timestamp, and one with zero azimuth and pitch
            // change is skipped without recording, so no speed measured against a zero start time
            // is ever acted on.
            if (this.lastSensorTimestamp == 0) {
                if (this.angles[0] == 0.0F) {
                    if (this.angles[1] == 0.0F) {
                        return;
                    }
                }

                this.lastSensorTimestamp = event.timestamp;
                return;
            }

            this.lastSensorTimestamp = event.timestamp;

            // below this angular speed the device counts as held still
            if (!(sqr < 2.0e-10)) {
                // wait 200 ms of stillness before resetting
                this.idleDeadline = (this.lastSensorTimestamp + 200000000);
                // Tilt moves opposite to the measured change. For example, 0.01 rad over 20 ms is
                // 5e-10 rad/ns, above the 2e-10 threshold (0.2 rad/s), so it counts as motion.
                this.tiltY -= this.angles[1];
                this.tiltX -= this.angles[2];
                this.applyRotation();
                return;
            }

            // A reset happens only once the deadline set by the last motion has passed; resetTilt
            // puts it back to -1, so one still period triggers one reset.
            if ((this.idleDeadline != -1) && (this.idleDeadline < this.lastSensorTimestamp) && this.stillCheckEnabled) {
                this.resetTilt(0.0f, 0.0f);
            }
        }
    }
}
