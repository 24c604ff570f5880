/*
 * Fills the confirm-order list: each row is inflated from current_order_summary and shows an
 * OrderSummaryItem's quantity, name, options, notes and price. On the menu swiper view, tapping a
 * row opens the modify screen for that position and press-and-hold records a voice modification
 * for it. The constructor registers the adapter in OrderedItemState's listeners so update()
 * redraws rows when the order changes. The edit callback writes changes back into OrderService's
 * list and asks the host to refresh its UI.
 */
package biz.welrelio.ima.activities.confirmOrder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.activities.modifyItem.EditItemInterface;
import biz.welrelio.ima.activities.modifyItem.ModifyItem;
import biz.welrelio.ima.activities.modifyItem.ModifyItemFromMenu;
import biz.welrelio.ima.activities.modifyItem.ModifyItem_ConfrimOrder;
import biz.welrelio.ima.redshift.VoiceOrderUtils;
import biz.welrelio.ima.redshift.touchHold.TouchAndHoldInterface;
import biz.welrelio.ima.redshift.touchHold.TouchNHold;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.state.OrderUpdateListener;
import biz.welrelio.ima.service.clientFacade.state.OrderedItemState;
import biz.welrelio.ima.service.clientFacade.state.ViewState;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;

import java.util.List;

public class Order_Addaptor extends BaseAdapter implements OrderUpdateListener {
    private boolean click;
    /**
     * Kept by reference, so changes to the backing list show up once notifyDataSetChanged runs.
     */
    private List<OrderSummaryItem> items;
    private HostActivity mHostActivity;
    public Order_Addaptor(List<OrderSummaryItem> items,HostActivity hostActivity) {
        this.items = items;
        mHostActivity = hostActivity;
        // Keyed by the app's package name, which is the same for every adapter in the app, so each
        // new adapter is put under the same key.
        OrderedItemState.orderUpdatListeners.put(hostActivity.getActivity().getPackageName(),this);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public OrderSummaryItem getItem(int position) {
        return items.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }


    /**
     * convertView is ignored and a fresh row is inflated on every call, which is why the
     * ViewHolder lint warning is suppressed.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        OrderSummaryItem item = null;
        // A position past the end yields a row left with its layout defaults instead of throwing.
        if (items.size() > position) {
            item = items.get(position);
        }
        RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(mHostActivity.getActivity()).inflate(R.layout.current_order_summary, parent, false);
        ImageView recordButton = (ImageView) itemLayout.findViewById(R.id.order_summary_record);
        TextView itemQuantity = (TextView) itemLayout.findViewById(R.id.order_quantity);
        TextView itemName = (TextView) itemLayout.findViewById(R.id.order_name);
        TextView itemOptions = (TextView) itemLayout.findViewById(R.id.order_options);
        TextView itemNoteTag = (TextView) itemLayout.findViewById(R.id.order_notesTags);
        TextView itemNotes = (TextView) itemLayout.findViewById(R.id.order_notes);
        TextView itemPrice = (TextView) itemLayout.findViewById(R.id.order_price);

        ImageView itemArrow = (ImageView) itemLayout.findViewById(R.id.order_summary_modify_item);

        //Disable voice

        if (!MasterMenu.isVoiceEnabled()) {
            recordButton.setVisibility(View.GONE);
        }

        // Outside the swiper view both the record button and the arrow become INVISIBLE, which
        // overrides the GONE set above when voice is disabled.
        if (ClientFacade.getState().getViewState() == ViewState.MENU_SWIPER) {
            itemArrow.setVisibility(View.VISIBLE);
            // Tap opens the editor; hold starts recording for this row's position, release or
            // movement stops it, an early release clears the spinner, and a timeout shows an error
            // and aborts the voice order.
            new TouchNHold().onTouchListener(new TouchAndHoldInterface() {
                @Override
                public void onPressedDown() {
                }

                @Override
                public void onClick() {
                    try {
                        // A second tap while the editor is open throws here and is only logged, so
                        // it has no effect.
                        if (ModifyItem.isShowing()) {
                            throw new Exception("Modify Item from confirm order list already open.");
                        }
                        modifyItem(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onEarlyRelaese() {
                    ClientFacade.getVoiceModifyService().dismissSpinner();
                }

                @Override
                public void onMotionEvent() {
                    ClientFacade.getVoiceModifyService().stopRecording();
                }

                @Override
                public void onTimeout() {
                    VoiceOrderUtils.promptTimeoutError(mHostActivity.getActivity());
                    ClientFacade.getVoiceModifyService().redShiftModify.abortVoiceOrder();

                }

                @Override
                public void onRelease() {
                    ClientFacade.getVoiceModifyService().stopRecording();
                }

                @Override
                public void onHold() {
                    ClientFacade.getVoiceModifyService().startRecording(position);
                }
            }, itemLayout);
        } else {
            // make recording button invisable
            recordButton.setVisibility(View.INVISIBLE);
            itemArrow.setVisibility(View.INVISIBLE);
        }
        if (item != null) {
            itemQuantity.setText(item.getDisplayQuantity());
            itemName.setText(item.itemName);
            itemName.setTextSize(18f);
            itemName.setTypeface(Typeface.DEFAULT_BOLD);
            try {
                String optionsText = item.getOptionsAddedLayout();
                // An empty options string hides the line; if building it throws BadInputException,
                // the options view keeps its layout default.
                if (optionsText.equals("")) {
                    itemOptions.setVisibility(View.GONE);
                } else {
                    itemOptions.setText(optionsText);
                }
            } catch (BadInputException e) {
                e.printStackTrace();
            }
            // Null or whitespace-only comments hide the tag entirely and leave an empty gap for
            // the notes; otherwise the trimmed text is shown.
            if (item.comments == null || item.comments.trim().equals("")) {
                itemNoteTag.setVisibility(View.GONE);
                itemNotes.setVisibility(View.INVISIBLE);
            } else {
                itemNoteTag.setText("Notes:");
                itemNotes.setText(item.comments.trim());
            }
            itemPrice.setText(item.getDisplayPrice());
        }
        return itemLayout;
    }

    /**
     * Opens the modify screen for the ordered item at the given index so the user can adjust it.
     */
    public void modifyItem(final int itemToEditIndex) throws Exception {
        // Blocks opening a second editor while one is already showing.
        if (ModifyItem.isShowing()) {
            throw new Exception("Modify Item Dialog trying to be openened when already open");
        }
        // The item is read from OrderService's list, not this adapter's items, so the index must
        // be valid there or get throws IndexOutOfBoundsException.
        final OrderSummaryItem currentlySelectedItem = OrderService.getOrderedItems().getOrderedItemsList().get(itemToEditIndex);
        Intent modifyIntent = new Intent(mHostActivity.getActivity(), ModifyItem_ConfrimOrder.class);


        // The editor activity gets its item and callback through these static fields, so both must
        // be set before startActivity.
        ModifyItemFromMenu.updateitemBeingEdited(currentlySelectedItem);
        ModifyItemFromMenu.postrun = new EditItemInterface() {


            @Override
            public void dialogSaveBtnPressed(int theModifiedQuantity, double optionPrice, OrderSummaryItem itemBeingEdited) {
                itemBeingEdited.quantity = theModifiedQuantity;
                // The edited item is found again with indexOf because the list may have changed
                // during editing; -1 means it is gone, so nothing is written but the host UI still
                // refreshes.
                int currentIndex = OrderService.getOrderedItems().getOrderedItemsList().indexOf(currentlySelectedItem);
                if (currentIndex >= 0) {
                    OrderService.getOrderedItems().getOrderedItemsList().set(currentIndex, itemBeingEdited);
                    OrderService.notifyDataSetChanged();
                }
                mHostActivity.updateActivityUi();

            }

            @Override
            public String dialogCancelBtnPressed() {
                Toast.makeText(mHostActivity.getActivity(),
                        "\nModify canceled.\n", Toast.LENGTH_SHORT).show();
                return null;
            }

            @Override
            public ModifyItemMode getMode() {
                return ModifyItemMode.LIVE;
            }
        };
        mHostActivity.getActivity().startActivity(modifyIntent);
    }

    /**
     * Called through the OrderedItemState listener registration to redraw rows when the order
     * changes.
     */
    @Override
    public void update() {
        notifyDataSetChanged();
    }
}
