/*
 * Holds arena seat details, formats them for the order message and checks that they are complete.
 * Customer name and phone are not stored here; they are read from ClientFacade's shared contact
 * profile.
 */
package biz.welrelio.ima.service.distribution;

import biz.welrelio.ima.service.clientFacade.ClientFacade;

public class DeliveryDetailsArena {

    public String row = "";
    public String seat = "";
    public String section = "";

    @Override
    public String toString() {
        return "DeliveryDetailsArena [name=" + ClientFacade.getState().getDistroData().getOrderContactProfile().getCustomerName() + ", phone=" + ClientFacade.getState().getDistroData().getOrderContactProfile().getCustomerPhone() + ", row=" + row
                + ", seat=" + seat + ", section=" + section + "]";
    }

    /**
     * Empty parts are skipped. For example, section "101", row "" and seat "4" gives "Section:
     * 101\nSeat: 4". The output ends with a newline only when seat is empty and section or row is
     * not.
     */
    public String formatForIOMS(){
        StringBuilder builder=new StringBuilder();
        if(!section.equals("")) {
            builder.append("Section: ");
            builder.append(section);
            builder.append("\n");
        }
        if(!row.equals("")) {
            builder.append("Row: ");
            builder.append(row);
            builder.append("\n");
        }
        if(!seat.equals("")) {
            builder.append("Seat: ");
            builder.append(seat);
        }
        return builder.toString();
    }

    /**
     * Row, seat and section must each be non-null and non-empty.
     */
    public boolean isVerified() {
        boolean result=false;
        if(row==null||row.isEmpty()||seat==null||seat.isEmpty()||section==null||section.isEmpty()){
            result=false;
        }else{
            result=true;
        }
        return result;
    }
}
