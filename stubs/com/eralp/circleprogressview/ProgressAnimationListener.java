// Stands in for the circle progress library's animation listener.
package com.eralp.circleprogressview;

public interface ProgressAnimationListener {

    void onValueChanged(float value);

    void onAnimationEnd();
}
