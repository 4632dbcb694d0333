/*
 * Supplies a platform drag shadow whose picture comes from a drawing block. The block is run
 * against the shadow canvas using the stored density and size. The shadow size is reported in
 * pixels, with the touch point at its centre.
 */
package app.dragdrop;

import Z0.d_2;
import Z0.t_2;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import k3.l_2;

import n0.m_2;

import o0.H_2;
import o0.j0_2;

import q0.a_2;

public final class DragShadowPainter extends View.DragShadowBuilder {

    private final long size;
    private final d_2 density;
    private final l_2 drawBlock;

    public DragShadowPainter(d_2 density, long size, l_2 drawBlock) {
        this.density = density;
        this.size = size;
        this.drawBlock = drawBlock;
    }

    @Override
    public void onDrawShadow(final Canvas canvas) {
        // A fresh draw scope is made on each call, so nothing carries over between shadow draws.
        a_2 drawScope = new a_2();
        d_2 drawDensity = this.density;
        long drawSize = this.size;
        // The shadow always draws left-to-right, whatever the layout direction of the view.
        t_2 layoutDirection = t_2.Ltr;
        j0_2 drawCanvas = H_2.b(canvas);
        l_2 drawBlock = this.drawBlock;

        a_2.a_3 state = drawScope.H();
        d_2 prevDensity = state.a();
        t_2 prevLayoutDirection = state.b();
        j0_2 prevCanvas = state.c();
        long prevSize = state.d();

        a_2.a_3 drawContext = drawScope.H();
        drawContext.j(drawDensity);
        drawContext.k(layoutDirection);
        drawContext.i(drawCanvas);
        drawContext.l(drawSize);

        drawCanvas.q();
        // The block receives the scope only after density, direction, canvas and size have been
        // pointed at this shadow.
        drawBlock.k(drawScope);
        drawCanvas.m();

        // Drawing context should be restored to the original state after running the block.
        a_2.a_3 state1 = drawScope.H();
        state1.j(prevDensity);
        state1.k(prevLayoutDirection);
        state1.i(prevCanvas);
        state1.l(prevSize);
    }

    @Override
    public void onProvideShadowMetrics(final Point outShadowSize, final Point outShadowTouchPoint) {
        d_2 drawScope = this.density;
        long drawSize = this.size;

        // Each dimension of size goes through the density's B1 and then L0. The touch point is
        // half of each result, using integer division: a 201x100 size gives the point (100, 50).
        outShadowSize.set(
                drawScope.L0(drawScope.B1(m_2.i(drawSize))),
                drawScope.L0(drawScope.B1(m_2.g(drawSize)))
        );
        outShadowTouchPoint.set(
                outShadowSize.x / 2,
                outShadowSize.y / 2
        );
    }
}
