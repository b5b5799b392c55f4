package cn.quavedex.posmini.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * 类简述： 甩出去动画的按钮
 */
public class AnimatorButton extends android.support.v7.widget.AppCompatButton {
    public Context context;


    public AnimatorButton(Context context) {
        super(context);
        this.context = context;
    }

    public float x = 1; // x坐标
    public float y = 1; // y坐标
    public float startX; // 初始位置x坐标
    public float startY; // 初始位置y坐标
    public float endX; // 结束位置x坐标
    public float endY; // 结束位置y坐标

    /**
     * Built with the no-argument Handler, so it is bound to the looper of the thread that creates
     * the view. This lets the worker thread in runAnimation() move the view without touching it
     * directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message mes) {
            // Reads whatever x and y the worker thread wrote last. A message may show a position a
            // step or more newer than the one it was sent for.
            setX(x); // x坐标赋值
            setY(y); // y坐标赋值
            invalidate(); // 刷新位置

            switch (mes.what) {
                case 0: // 终点坐标
                    // Message 0 means the path is finished, so the button is hidden.
                    setVisibility(GONE);
                    break;
                case 1:
                    break;
            }
            super.handleMessage(mes);
        }
    };

    public float time = 600; // 时间
    public float timeing = 0; // 当前时间

    public void runAnimation() {
        // Gives a straight-line x. For example, with time 600 and timeing 300, x is halfway
        // between startX and endX.
        v = (startX - endX) / time;
        g = (float) ((endY - startY) * 2.0F / Math.sqrt(time));

        new Thread(new Runnable() {
            @Override
            public void run() {
                // timeing is never reset, so the loop only runs on the first call.
                while (timeing <= time) {
                    x = startX - timeing * v;
                    // y follows a quadratic curve and reaches endY exactly when timeing equals
                    // time. At timeing 300 of 600 it has covered a quarter of the drop.
                    y =
                            startY + (endY - startY) * timeing * timeing / time / time;

                    // 每一轮时间前进两步
                    timeing = timeing + 1;
                    // With time 600 the loop runs about 300 times, about 2 ms apart.
                    timeing += 1;

                    // If endY is not below startY, this is true on the first pass and the button
                    // hides at once.
                    if (y >= endY) {
                        handler.sendEmptyMessage(0);
                        break;
                    } else
                        handler.sendEmptyMessage(1);

                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();
    }

    public void start(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        setX(startX); // x坐标赋值
        setY(startY); // y坐标赋值
        invalidate(); // 刷新位置

        runAnimation();
    }

    public float v = 0; // X速度
    public float g = 0; // 重力加速度

}
