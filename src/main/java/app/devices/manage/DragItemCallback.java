package app.devices.manage;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * Raises the dragged row above its siblings while it moves and puts its elevation back when the
 * drag ends.
 */
public final class DragItemCallback extends androidx.recyclerview.widget.D_2
{

    public final ItemMoveListener moveListener;

    public DragItemCallback( final ItemMoveListener itemMoveListener )
    {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter( itemMoveListener, "itemMoveListener" );
        // Field a of the base class is set to -1 here; its meaning lies in that class.
        a = -1;
        moveListener = itemMoveListener;
    }

    @Override public void a( final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder )
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter( recyclerView, "recyclerView" );
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter( viewHolder, "viewHolder" );
        final View itemView = viewHolder.a_2;
        // The original elevation is saved under this tag only while dragging; a missing tag means
        // no lift happened and nothing is restored.
        final Object tag = itemView.getTag( R.id.item_elevation );
        if( tag instanceof Float )
        {
            final float savedElevation = ( Float ) tag;
            final WeakHashMap viewMap = Z.V_2.a;
            Z.M_2.k( itemView, savedElevation );
        }
        // Clearing the tag lets the next drag save a fresh original elevation.
        itemView.setTag( R.id.item_elevation, null );
        itemView.setTranslationX( 0f );
        itemView.setTranslationY( 0f );
        moveListener.onItemDragEnded( viewHolder );
    }

    @Override
    public void e(
            final Canvas c,
            final RecyclerView recyclerView,
            final RecyclerView.ViewHolder viewHolder,
            final float dX,
            final float dY,
            final boolean isCurrentlyActive
    )
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter( c, "c" );
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter( viewHolder, "viewHolder" );
        final View itemView = viewHolder.a_2;
        final float topY = itemView.getTop() + dY;
        final float bottomY = topY + itemView.getHeight();
        // Drawing is skipped once the row would reach or cross the list's top or bottom edge, so
        // the row stays at its last offset instead of following the finger out of bounds.
        if( topY <= 0f || bottomY >= recyclerView.getHeight() )
        {
            return;
        }

        // Set the View to the highest z-index of all views in RecyclerView
        if( isCurrentlyActive && itemView.getTag( R.id.item_elevation ) == null )
        {
            final WeakHashMap viewMap = Z.V_2.a;
            final float originalElevation = Z.M_2.e( itemView );
            float maxElevation = 0f;
            float childElevation = 0f;
            final int childCount = recyclerView.getChildCount();
            for( int i = 0; i < childCount; i++ )
            {
                final View childView = recyclerView.getChildAt( i );
                if( childView == itemView )
                {
                    continue;
                }
                final WeakHashMap childViewMap = Z.V_2.a;
                childElevation = Z.M_2.e( childView );
                if( childElevation > maxElevation )
                {
                    maxElevation = childElevation;
                }
            }
            // One above the highest sibling: with siblings at 0 and 4 the dragged row gets 5.
            Z.M_2.k( itemView, maxElevation + 1 );
            itemView.setTag( R.id.item_elevation, originalElevation );
        }
        itemView.setTranslationX( dX );
        itemView.setTranslationY( dY );
    }
}
