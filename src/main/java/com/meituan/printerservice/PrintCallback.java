/*
 * Binder IPC contract for reporting a print outcome back to a caller: onSuccess with no data, or
 * onFailure with an int code and a message. Stub is the receiving side, where onTransact unpacks
 * each incoming transaction and calls the local method. Proxy is the sending side, writing the
 * interface token and arguments into a Parcel and calling transact on the remote binder.
 * asInterface either returns a same-process Stub directly or wraps a remote binder in a Proxy.
 * Most methods first ask PatchProxy and, when it reports a replacement, dispatch there and skip
 * their own body.
 */
package com.meituan.printerservice;

import android.os.IBinder;
import android.os.Parcel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public interface PrintCallback extends android.os.IInterface
{
/** Local-side IPC implementation stub class. */
public static abstract class Stub extends android.os.Binder implements com.meituan.printerservice.PrintCallback
{
/**
 * The proxy writes this token and the stub checks it with enforceInterface, so both ends must use
 * the same string or the stub rejects the call.
 */
private static final java.lang.String DESCRIPTOR = "com.meituan.printerservice.PrintCallback";
/** Robust hot-patch redirect. */
public static ChangeQuickRedirect changeQuickRedirect;
/** Construct the stub at attach it to the interface. */
public Stub()
{
if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52cf490f73252ce4cea1592b8e4e2997", 6917529027641081856L, new Class[0], void.class)) {
PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52cf490f73252ce4cea1592b8e4e2997", new Class[0], void.class);
return;
}
// Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface return it
// directly within the same process.
this.attachInterface(this, DESCRIPTOR);
}
/**
* Cast an IBinder object into an com.meituan.printerservice.PrintCallback interface,
* generating a proxy if needed.
*/
public static com.meituan.printerservice.PrintCallback asInterface(android.os.IBinder obj)
{
if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "ecb6f269a4a21b8b30e729b57b7d1503", 4611686018427387904L, new Class[]{IBinder.class}, PrintCallback.class)) {
return (PrintCallback) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "ecb6f269a4a21b8b30e729b57b7d1503", new Class[]{IBinder.class}, PrintCallback.class);
}
// A null binder yields null rather than a Proxy.
if ((obj==null)) {
return null;
}
// A non-null result means the binder lives in this process, so the object is used directly with no
// marshalling.
android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
if (((iin!=null)&&(iin instanceof com.meituan.printerservice.PrintCallback))) {
return ((com.meituan.printerservice.PrintCallback)iin);
}
// Otherwise the binder is remote and each call goes through a new Proxy.
return new com.meituan.printerservice.PrintCallback.Stub.Proxy(obj);
}
@Override public android.os.IBinder asBinder()
{
return this;
}
@Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
{
if (PatchProxy.isSupport(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, "7b0436fbe7a4af765837d3e1731fec04", 4611686018427387904L, new Class[]{int.class, Parcel.class, Parcel.class, int.class}, boolean.class)) {
return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, "7b0436fbe7a4af765837d3e1731fec04", new Class[]{int.class, Parcel.class, Parcel.class, int.class}, boolean.class);
}
switch (code)
{
// This is the framework's descriptor query, answered without enforceInterface.
case INTERFACE_TRANSACTION:
{
reply.writeString(DESCRIPTOR);
return true;
}
case TRANSACTION_onSuccess:
{
data.enforceInterface(DESCRIPTOR);
this.onSuccess();
reply.writeNoException();
return true;
}
case TRANSACTION_onFailure:
{
// Arguments are read in the order the proxy wrote them, int code first and then the message, so
// changing one side alone misreads the parcel.
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
java.lang.String _arg1;
_arg1 = data.readString();
this.onFailure(_arg0, _arg1);
reply.writeNoException();
return true;
}
}
// Unknown codes fall through to Binder's default handling.
return super.onTransact(code, data, reply, flags);
}
private static class Proxy implements com.meituan.printerservice.PrintCallback
{
public static ChangeQuickRedirect changeQuickRedirect;
private android.os.IBinder mRemote;
public Proxy(android.os.IBinder remote)
{
if (PatchProxy.isSupport(new Object[]{remote}, this, changeQuickRedirect, false, "55a6efc9b25b40f75d52e00538bcf754", 6917529027641081856L, new Class[]{IBinder.class}, void.class)) {
PatchProxy.accessDispatch(new Object[]{remote}, this, changeQuickRedirect, false, "55a6efc9b25b40f75d52e00538bcf754", new Class[]{IBinder.class}, void.class);
return;
}
mRemote = remote;
}
@Override public android.os.IBinder asBinder()
{
return mRemote;
}
public java.lang.String getInterfaceDescriptor()
{
return DESCRIPTOR;
}
@Override public void onSuccess() throws android.os.RemoteException
{
if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b3d56deb4e7ddbf676df9847bf4dae2", 4611686018427387904L, new Class[0], void.class)) {
PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b3d56deb4e7ddbf676df9847bf4dae2", new Class[0], void.class);
return;
}
// Both parcels come from the pool and are recycled in finally, reply first, even when transact or
// readException throws.
android.os.Parcel _data = android.os.Parcel.obtain();
android.os.Parcel _reply = android.os.Parcel.obtain();
try {
_data.writeInterfaceToken(DESCRIPTOR);
// Flags 0 make this a two-way call that blocks until the stub has replied.
mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
// Rethrows any exception the remote side wrote into the reply. After writeNoException on the stub
// it returns normally.
_reply.readException();
}
finally {
_reply.recycle();
_data.recycle();
}
}
@Override public void onFailure(int errorCode, java.lang.String msg) throws android.os.RemoteException
{
if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), msg}, this, changeQuickRedirect, false, "4cf15f293abde2f65360360fd1a47c75", 4611686018427387904L, new Class[]{int.class, String.class}, void.class)) {
PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), msg}, this, changeQuickRedirect, false, "4cf15f293abde2f65360360fd1a47c75", new Class[]{int.class, String.class}, void.class);
return;
}
android.os.Parcel _data = android.os.Parcel.obtain();
android.os.Parcel _reply = android.os.Parcel.obtain();
try {
_data.writeInterfaceToken(DESCRIPTOR);
_data.writeInt(errorCode);
_data.writeString(msg);
mRemote.transact(Stub.TRANSACTION_onFailure, _data, _reply, 0);
_reply.readException();
}
finally {
_reply.recycle();
_data.recycle();
}
}
}
/**
 * Proxy and Stub must agree on these codes: onSuccess uses FIRST_CALL_TRANSACTION and onFailure
 * the next value.
 */
public static final int TRANSACTION_onSuccess = (IBinder.FIRST_CALL_TRANSACTION + 0);
public static final int TRANSACTION_onFailure = (IBinder.FIRST_CALL_TRANSACTION + 1);
}
public void onSuccess() throws android.os.RemoteException;
public void onFailure(int errorCode, java.lang.String msg) throws android.os.RemoteException;
}
