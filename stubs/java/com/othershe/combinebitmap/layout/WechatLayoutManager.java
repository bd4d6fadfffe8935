// Stand-in for CombineBitmap's WechatLayoutManager: only the members this app uses. Lays up to
// nine bitmaps out in a square, group-avatar style: one fills it, two to four go in a 2x2 grid,
// five to nine in a 3x3 grid; a short first row is centred and the rows are centred vertically.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class WechatLayoutManager {

    public Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, 9);
        int columns = count == 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = (size - gap * (columns + 1)) / columns;
        int firstRowCount = count % columns == 0 ? columns : count % columns;
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        for (int i = 0; i < count; i++) {
            int row;
            int column;
            int rowCount;
            if (i < firstRowCount) {
                row = 0;
                column = i;
                rowCount = firstRowCount;
            } else {
                row = 1 + (i - firstRowCount) / columns;
                column = (i - firstRowCount) % columns;
                rowCount = columns;
            }
            int left = (size - rowCount * cell - (rowCount - 1) * gap) / 2 + column * (cell + gap);
            int y = top + row * (cell + gap);
            canvas.drawBitmap(bitmaps[i], null, new Rect(left, y, left + cell, y + cell), null);
        }
        return result;
    }
}
