/*
 * Value object that carries what a grip or release script needs: force, width, vacuum, speed, the
 * target gripper and the detection flags. The fields and the constructor are package-private, so
 * only code in this package creates and fills an instance. A null value or a false supported flag
 * marks a feature the gripper lacks. For such a feature the matching getter throws
 * UnsupportedOperationException rather than return a value. The checks live in the static
 * aroundBody methods, and each advised getter takes its result from
 * UncaughtExceptionAspect.aroundMethod.
 */
package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.Pressure;
import com.ur.urcap.api.domain.value.simple.Speed;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public final class ScriptGenerationParams implements MultiGripperActionParameters {

    /**
     * Null means the gripper does not support force, and getForce then throws instead of returning
     * null; width, vacuum and speed follow the same rule.
     */
    Force force;

    Length width;

    Pressure vacuum;

    Speed speed;

    /**
     * Not checked for null: getGripper returns it as it is, and toString skips it when it or its
     * id is null.
     */
    Gripper gripper;

    /**
     * Static join-point descriptors for the six advised getters, filled once by ajc$preClinit; the
     * getters pass them to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        // Runs during class initialization, so the descriptors are set before any getter builds a
        // join point from them.
        ajc$preClinit();
    }

    /**
     * Package-private, so only code in this package can create an instance; every field starts as
     * null or false.
     */
    ScriptGenerationParams() {
    }

    // Getters delegate to their bodies through the UncaughtExceptionAspect around advice
    public Force getForce() {
        // The receiver is passed as both this and target. The closure gets the instance and then
        // the join point, in the same order as the body method's parameters.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        Object[] args = new Object[] { this, point };
        return (Force) aspect.aroundMethod(new ScriptGenerationParams$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    public Length getWidth() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        Object[] args = new Object[] { this, point };
        return (Length) aspect.aroundMethod(new ScriptGenerationParams$AjcClosure3(args).linkClosureAndJoinPoint(69648));
    }

    public Pressure getVacuum() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        Object[] args = new Object[] { this, point };
        return (Pressure) aspect.aroundMethod(new ScriptGenerationParams$AjcClosure5(args).linkClosureAndJoinPoint(69648));
    }

    public Speed getSpeed() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        Object[] args = new Object[] { this, point };
        return (Speed) aspect.aroundMethod(new ScriptGenerationParams$AjcClosure7(args).linkClosureAndJoinPoint(69648));
    }


    /**
     * Not advised: it returns the field directly, which may be null.
     */
    @Override
    public Gripper getGripper() {
        return gripper;
    }

    /**
     * isGripDetectionEnabled reads this only when gripDetectionSupported is true, but toString
     * prints it regardless.
     */
    boolean gripDetectionEnabled;

    boolean gripDetectionSupported;

    /**
     * isReleaseDetectionEnabled reads this only when releaseDetectionSupported is true, but
     * toString prints it regardless.
     */
    boolean releaseDetectionEnabled;

    boolean releaseDetectionSupported;

    public boolean isGripDetectionSupported() {
        return gripDetectionSupported;
    }

    public boolean isGripDetectionEnabled() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        Object[] args = new Object[] { this, point };
        // The closure boxes the body's boolean, and Conversions.booleanValue turns the advice's
        // Object result back into a primitive.
        return Conversions.booleanValue(aspect.aroundMethod(new ScriptGenerationParams$AjcClosure9(args).linkClosureAndJoinPoint(69648)));
    }

    public boolean isReleaseDetectionSupported() {
        return releaseDetectionSupported;
    }

    public boolean isReleaseDetectionEnabled() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        Object[] args = new Object[] { this, point };
        return Conversions.booleanValue(aspect.aroundMethod(new ScriptGenerationParams$AjcClosure11(args).linkClosureAndJoinPoint(69648)));
    }

    /**
     * Lists only non-null values, each followed by a comma and a space, then all four detection
     * flags. For example, with only width and speed set, the output is {ScriptgenerationParams:
     * {Width: ..., Speed: ..., gripDetectionEnabled: false, ...}}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("ScriptgenerationParams: {");
        // A gripper whose id is null is left out, the same as a null gripper.
        if (gripper != null && gripper.getId() != null) {
            sb.append("Gripper: ").append(gripper).append(", ");
        }
        if (width != null) {
            sb.append("Width: ").append(width).append(", ");
        }
        if (speed != null) {
            sb.append("Speed: ").append(speed).append(", ");
        }
        if (force != null) {
            sb.append("Force: ").append(force).append(", ");
        }
        if (vacuum != null) {
            sb.append("Vacuum: ").append(vacuum).append(", ");
        }
        sb.append("gripDetectionEnabled: ").append(gripDetectionEnabled).append(", ");
        sb.append("gripDetectionSupported: ").append(gripDetectionSupported).append(", ");
        sb.append("releaseDetectionEnabled: ").append(releaseDetectionEnabled).append(", ");
        sb.append("releaseDetectionSupported: ").append(releaseDetectionSupported);
        sb.append("}");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Body behind getForce: the null check turns an unsupported feature into
     * UnsupportedOperationException instead of a null result. The width, vacuum and speed bodies
     * below follow the same rule.
     */
    static final Force getForce_aroundBody0(ScriptGenerationParams ajc$this, JoinPoint point) {
        if (ajc$this.force == null) {
            throw new UnsupportedOperationException("This gripper does not support Force");
        }

        return ajc$this.force;
    }

    static final Length getWidth_aroundBody2(ScriptGenerationParams ajc$this, JoinPoint point) {
        if (ajc$this.width == null) {
            throw new UnsupportedOperationException("This gripper does not support Width");
        }

        return ajc$this.width;
    }

    static final Pressure getVacuum_aroundBody4(ScriptGenerationParams ajc$this, JoinPoint point) {
        if (ajc$this.vacuum == null) {
            throw new UnsupportedOperationException("This gripper does not support Vacuum");
        }

        return ajc$this.vacuum;
    }

    static final Speed getSpeed_aroundBody6(ScriptGenerationParams ajc$this, JoinPoint point) {
        if (ajc$this.speed == null) {
            throw new UnsupportedOperationException("This gripper does not support Speed");
        }

        return ajc$this.speed;
    }

    /**
     * Checks support before the enabled flag, so an unsupported gripper throws even when
     * gripDetectionEnabled is true. The release body below does the same with its own pair of
     * flags.
     */
    static final boolean isGripDetectionEnabled_aroundBody8(ScriptGenerationParams ajc$this, JoinPoint point) {
        if (!ajc$this.isGripDetectionSupported()) {
            throw new UnsupportedOperationException("Grip detection not supported");
        }

        return ajc$this.gripDetectionEnabled;
    }

    static final boolean isReleaseDetectionEnabled_aroundBody10(ScriptGenerationParams ajc$this, JoinPoint point) {
        if (!ajc$this.isReleaseDetectionSupported()) {
            throw new UnsupportedOperationException("Release detection not supported");
        }

        return ajc$this.releaseDetectionEnabled;
    }

    /**
     * Builds one method-execution static part for each advised getter, recording its name, the
     * declaring class and the return type, under the source file name given to the Factory.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ScriptGenerationParams.java", ScriptGenerationParams.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getForce",
                "com.ur.polyscope.gripper.internal.gripper.params.ScriptGenerationParams", "", "", "",
                "com.ur.urcap.api.domain.value.simple.Force"), 24);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getWidth",
                "com.ur.polyscope.gripper.internal.gripper.params.ScriptGenerationParams", "", "", "",
                "com.ur.urcap.api.domain.value.simple.Length"), 32);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getVacuum",
                "com.ur.polyscope.gripper.internal.gripper.params.ScriptGenerationParams", "", "", "",
                "com.ur.urcap.api.domain.value.simple.Pressure"), 40);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSpeed",
                "com.ur.polyscope.gripper.internal.gripper.params.ScriptGenerationParams", "", "", "",
                "com.ur.urcap.api.domain.value.simple.Speed"), 48);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isGripDetectionEnabled",
                "com.ur.polyscope.gripper.internal.gripper.params.ScriptGenerationParams", "", "", "", "boolean"), 65);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isReleaseDetectionEnabled",
                "com.ur.polyscope.gripper.internal.gripper.params.ScriptGenerationParams", "", "", "", "boolean"), 77);
    }
}
