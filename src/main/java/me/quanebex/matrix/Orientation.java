package me.quanebex.matrix;

public class Orientation {
    private double yaw, pitch;
    private double roll, tilt;

    public Orientation(double yaw, double pitch, double roll, double tilt) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
        this.tilt = tilt;
    }

    /**
     * Averages four per-axis differences, each divided by 180. For example, yaws 90 apart with all
     * else equal give 0.5 / 4 = 0.125.
     */
    public double differenceTo(Orientation target) {
        double axes = 4;

        // Angles are not wrapped, so yaws of 350 and 10 count as 340 apart.
        double yawDiff = Math.abs(yaw - target.yaw) / 180;
        double pitchDiff = Math.abs(pitch - target.pitch) / 180;
        // Only magnitudes are compared, so rolls of 30 and -30 count as equal.
        double rollDiff = Math.abs(Math.abs(roll) - Math.abs(target.roll)) / 180;
        double tiltDiff = Math.abs(tilt - target.tilt) / 180;

        return (yawDiff + pitchDiff + rollDiff + tiltDiff) / axes;
    }
    public double getYaw() {
        return yaw;
    }

    public double getPitch() {
        return pitch;
    }

    public double getRoll() {
        return roll;
    }

    public double getTilt() {
        return tilt;
    }
}
