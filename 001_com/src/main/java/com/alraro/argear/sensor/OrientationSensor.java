/*
 * Classifies accelerometer readings into one of four screen orientations and tells the listener
 * when the result changes. start registers at the UI delay rate and stop unregisters. The last
 * result, PORTRAIT at first, is kept in orientation between readings.
 */
package com.alraro.argear.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Sensor about rotating of screen.
 */
public class OrientationSensor implements SensorEventListener {

    public interface OrientationListener {
        void onScreenOrientationChanged(ScreenOrientation previous, ScreenOrientation currrent);
    }

    public SensorManager sensorManager;
    public ScreenOrientation orientation;
    public OrientationListener listener;

    public OrientationSensor(Context context) {
        sensorManager = null;
        listener = null;
        orientation = ScreenOrientation.PORTRAIT;
        sensorManager = (SensorManager) (context.getSystemService(Context.SENSOR_SERVICE));
    }

    public enum ScreenOrientation {

        LANDSCAPE(0),
        REVERSED_PORTRAIT(1),
        REVERSED_LANDSCAPE(2),
        PORTRAIT(3);

        /**
         * getOrientationValue returns this number, from 0 to 3.
         */
        public final int value;

        ScreenOrientation(int value) {
            this.value = value;
        }

    }

    public int getOrientationValue() {
        return orientation.value;
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        ScreenOrientation current = orientation;

        // A gravity component of at least 6.5 m/s² along an axis counts as tilted. Readings
        // between -6.5 and 6.5 on both axes keep the previous orientation.
        if (event.values[0] >= 6.5) { // Landscape mode
            current = ScreenOrientation.LANDSCAPE;
        } else if (event.values[0] <= -6.5) { // Reverse landscape mode
            current = ScreenOrientation.REVERSED_LANDSCAPE;
        }

        // The y axis is checked second, so it wins. For values 7.0 and 7.0, x first picks
        // LANDSCAPE and y then changes it to PORTRAIT.
        if (event.values[1] >= 6.5) {
            current = ScreenOrientation.PORTRAIT;
        } else if (event.values[1] <= -6.5) {
            current = ScreenOrientation.REVERSED_PORTRAIT;
        }

        if (!current.equals(orientation)) {
            // The listener is called without a null check, so setListener must run before a
            // reading changes the orientation. It receives the old value before the field is
            // updated.
            listener.onScreenOrientationChanged(orientation, current);
            orientation = current;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }
}
