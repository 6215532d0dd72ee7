/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper and reports each move,
 * selection change and drag end to an ItemMoveListener. While a row is dragged, onChildDraw raises
 * it above its siblings and saves its prior elevation in a view tag. clearView restores that
 * elevation, clears the tag and resets the translation, so both methods depend on the same tag id.
 * A frame is not drawn when the dragged row would reach the top or bottom edge of the list.
 */
package app.devices.manage;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.ViewCompat;
import com.samsung.android.app.find.R;


public final class DragItemCallback extends ItemTouchHelper.Callback
{

    public final ItemMoveListener moveListener;

    public DragItemCallback( final ItemMoveListener itemMoveListener )
    {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter( itemMoveListener, "itemMoveListener" );
        moveListener = itemMoveListener;
    }

    // Rows move up and down by drag only; swiping is off.
    @Override public int getMovementFlags( final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder )
    {
        return makeMovementFlags( ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0 );
    }

    @Override public boolean onMove( final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target )
    {
        // The positions are the binding-adapter positions of the dragged row and the row under it.
        // Returning true tells ItemTouchHelper the move was accepted, so swaps continue as the
        // drag goes on.
        moveListener.onItemMoved( recyclerView, viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition() );
        return true;
    }

    /**
     * Empty because getMovementFlags allows no swipe direction.
     */
    @Override public void onSwiped( final RecyclerView.ViewHolder viewHolder, final int direction )
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter( viewHolder, "viewHolder" );
    }

    @Override public void onSelectedChanged( final RecyclerView.ViewHolder viewHolder, final int actionState )
    {
        super.onSelectedChanged( viewHolder, actionState );
        moveListener.onDragStateChanged( viewHolder, actionState );
    }

    @Override public void clearView( final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder )
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter( recyclerView, "recyclerView" );
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter( viewHolder, "viewHolder" );
        final View itemView = viewHolder.itemView;
        final Object tag = itemView.getTag( R.id.item_elevation );
        // Only a Float tag saved by onChildDraw is restored; with no tag, the elevation is left as
        // it is.
        if( tag instanceof Float )
        {
            ViewCompat.setElevation( itemView, ( Float ) tag );
        }
        // Clearing the tag lets the next drag save the elevation afresh.
        itemView.setTag( R.id.item_elevation, null );
        itemView.setTranslationX( 0f );
        itemView.setTranslationY( 0f );
        moveListener.onItemDragEnded( viewHolder );
    }

    @Override
    public void onChildDraw(
            final Canvas c,
            final RecyclerView recyclerView,
            final RecyclerView.ViewHolder viewHolder,
            final float dX,
            final float dY,
            final int actionState,
            final boolean isCurrentlyActive
    )
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter( c, "c" );
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter( viewHolder, "viewHolder" );
        final View itemView = viewHolder.itemView;
        final float topY = itemView.getTop() + dY;
        final float bottomY = topY + itemView.getHeight();
        // Example: a row with top 40 and dY of -50 gives topY -10, so the frame is skipped and the
        // row keeps its last translation. A topY of exactly 0 also stops here.
        if( topY <= 0f || bottomY >= recyclerView.getHeight() )
        {
            return;
        }

        // Set the View to the highest z-index of all views in RecyclerView
        if( isCurrentlyActive && itemView.getTag( R.id.item_elevation ) == null )
        {
            // The null-tag check above means this runs once per drag, and the saved value is what
            // clearView puts back.
            final float originalElevation = ViewCompat.getElevation( itemView );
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
                childElevation = ViewCompat.getElevation( childView );
                if( childElevation > maxElevation )
                {
                    maxElevation = childElevation;
                }
            }
            // Example: siblings at elevations 2 and 4 put this row at 5, and with no other
            // children it gets 1.
            ViewCompat.setElevation( itemView, maxElevation + 1 );
            itemView.setTag( R.id.item_elevation, originalElevation );
        }
        itemView.setTranslationX( dX );
        itemView.setTranslationY( dY );
    }
}
