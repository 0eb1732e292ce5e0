/*
 * Finds the text color the system notification theme uses and decides whether it is light. A
 * default notification is built and its content layout inflated. The title view's color is used
 * when that view exists; otherwise a breadth-first scan of the layout picks a TextView color.
 * isLightNotificationText then tests that color against black by RGB distance.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;

public class ContrastColorUtils {

    /**
     * Static-only; the constructor throws, so even reflective construction fails.
     */
    private ContrastColorUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 通知栏字体颜色是否与黑色差别较大
     */
    public static boolean isLightNotificationText(Context context) {

        return !isColorSimilar(Color.BLACK, getNotificationTextColor(context));
    }

    public static int getNotificationTextColor(Context context) {
        // Builds an empty default notification and inflates its content layout, to read the text
        // color the system theme uses. From Android 7.0 a built notification carries no content
        // view, so the platform builder makes one.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Notification notification = builder.build();
        int layoutId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Notification.Builder.recoverBuilder(context, notification).createContentView().getLayoutId()
                : notification.contentView.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }

        return findLastTextColor(viewGroup);
    }

    /**
     * Ignores alpha by forcing both colors opaque, then compares straight-line RGB distance
     * against 180; e.g. black vs 0x606060 gives sqrt(3·96²) ≈ 166, so similar, while black vs
     * 0x808080 gives ≈ 222, so not similar.
     */
    private static boolean isColorSimilar(int color1, int color2) {
        int simpleColor1 = color1 | 0xff000000;
        int simpleColor2 = color2 | 0xff000000;
        int diffRed = Color.red(simpleColor1) - Color.red(simpleColor2);
        int diffGreen = Color.green(simpleColor1) - Color.green(simpleColor2);
        int diffBlue = Color.blue(simpleColor1) - Color.blue(simpleColor2);
        double distance = Math.sqrt(diffRed * diffRed + diffGreen * diffGreen + diffBlue * diffBlue);

        return distance < 180d;
    }

    /**
     * Walks the view tree breadth-first, queuing child groups at the tail, and keeps overwriting
     * textColor with each non-white TextView color, so the result is the last such color in that
     * order, or 0 if there is none.
     */
    private static int findLastTextColor(ViewGroup viewGroup) {

        LinkedList<ViewGroup> viewGroups = new LinkedList<ViewGroup>();
        viewGroups.add(viewGroup);
        int textColor = 0;

        while (viewGroups.size() > 0) {
            ViewGroup itemView = viewGroups.getFirst();
            for (int i = 0; i < itemView.getChildCount(); i++) {
                if (itemView.getChildAt(i) instanceof ViewGroup) {
                    viewGroups.add((ViewGroup) itemView.getChildAt(i));
                } else if (itemView.getChildAt(i) instanceof TextView) {

                    // Pure white text is skipped.
                    if (((TextView) itemView.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        textColor = ((TextView) itemView.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }

            // Removes the head just processed; remove(Object) drops the first equal entry, which
            // is that head.
            viewGroups.remove(itemView);
        }

        return textColor;
    }

}
