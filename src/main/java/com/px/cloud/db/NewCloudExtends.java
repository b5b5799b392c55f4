/*
 * Holds eight long id fields (hotelId, cutId, cardId, reOptId, reOptPrivelegeId, waiterId,
 * cashierId and cashierPrivelegeId), each with a plain getter and setter. It extends Saveable with
 * itself as the type parameter, which is why newObject and newArray are declared to return
 * NewCloudExtends. A static READER instance is kept alongside the fields.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class NewCloudExtends extends Saveable<NewCloudExtends> {

    /**
     * Created once when the class loads and shared by every caller of the constant; the object is
     * mutable, so a setter called on READER changes what all other users of READER see.
     */
    public static final NewCloudExtends READER = new NewCloudExtends();
    private long hotelId;
    /**
     * Three ids share one declaration; like every other id here they start at 0, and their setters
     * store any long, negative or zero included, without checks.
     */
    private long cutId, cardId, reOptId;
    private long reOptPrivelegeId;
    private long waiterId;
    private long cashierId, cashierPrivelegeId;

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public long getCutId() {
        return cutId;
    }

    public void setCutId(long cutId) {
        this.cutId = cutId;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public long getReOptId() {
        return reOptId;
    }

    public void setReOptId(long reOptId) {
        this.reOptId = reOptId;
    }

    public long getReOptPrivelegeId() {
        return reOptPrivelegeId;
    }

    public void setReOptPrivelegeId(long reOptPrivelegeId) {
        this.reOptPrivelegeId = reOptPrivelegeId;
    }

    public long getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(long waiterId) {
        this.waiterId = waiterId;
    }

    public long getCashierId() {
        return cashierId;
    }

    public void setCashierId(long cashierId) {
        this.cashierId = cashierId;
    }

    public long getCashierPrivelegeId() {
        return cashierPrivelegeId;
    }

    public void setCashierPrivelegeId(long cashierPrivelegeId) {
        this.cashierPrivelegeId = cashierPrivelegeId;
    }

    @Override
    public boolean write(DataOutput dout) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean read(DataInput din) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public NewCloudExtends newObject() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public NewCloudExtends[] newArray(int size) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
