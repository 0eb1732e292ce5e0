/*
 * Rotates a view around its vertical axis through a fixed pivot while moving it along the camera's
 * Z axis, which gives a 3D flip. The Camera is built in initialize. On each frame
 * applyTransformation interpolates the angle, writes the rotation and depth into the
 * transformation's matrix, then shifts that matrix so the turn happens about (centerX, centerY)
 * and not the view's top-left corner.
 */
package com.soldanix.bussinesscloud.internal.widget.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation{

    private Camera camera;
    private final float endDegrees;  //结束的角度
    private final float startDegrees;//起始的角度
    private final float depth;  //Z轴深度
    private final boolean reverse;  //动画反转
    private final float centerX,centerY;  //中心点的x,y轴坐标

    public FlipAnimation(float startDegrees, float endDegrees, float centerX,float centerY,float depth,boolean reverse){
        this.startDegrees=startDegrees;
        this.endDegrees=endDegrees;
        this.centerX=centerX;
        this.centerY=centerY;
        this.depth=depth;
        this.reverse=reverse;
    }
    @Override
    public void initialize(int width,int height, int parentWidth,int parentHeight){
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created here, so applyTransformation depends on initialize having run
        // first.
        camera = new Camera();
    }
    @Override
    protected void applyTransformation(float interpolatedTime,Transformation transformation){
        final float startDegrees=this.startDegrees;
        final float endDegrees=this.endDegrees;
        final float centerX=this.centerX;
        final float centerY=this.centerY;
        final Camera camera=this.camera;

        final Matrix matrix=transformation.getMatrix();  //用于3D翻转的Matrix
        // Linear between the two angles, e.g. start 0, end 90 and interpolatedTime 0.5 give 45
        // degrees.
        float degrees=(startDegrees+((endDegrees-startDegrees)*interpolatedTime));  //计算当前的旋转角度
        Log.i("interpolatedTime",""+interpolatedTime);

        // save and restore bracket the translate and rotate, so each frame starts from an
        // untouched camera and changes do not pile up across frames.
        camera.save();

        //反转时Z轴深度随时间增大,否则随时间减小
        if(reverse){
            // With depth 300, reverse moves Z from 0 at the start to 300 at the end; otherwise it
            // moves from 300 down to 0.
            camera.translate(0.0f,0.0f,depth*interpolatedTime);
        }else{
            camera.translate(0.0f,0.0f,depth*(1.0f-interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the camera matrix and back after it centres the
        // rotation on the given point.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
