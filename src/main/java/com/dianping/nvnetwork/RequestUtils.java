/*
 * Hands out string request ids from one shared atomic counter that starts at a random value seeded
 * by System.nanoTime. The static initializer, the constructor and generateHttpRequestId first ask
 * PatchProxy whether a patch is registered on changeQuickRedirect. When one is, the call goes to
 * PatchProxy.accessDispatch instead of the method's own body.
 */
package com.dianping.nvnetwork;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestUtils {
  
  private static AtomicInteger reqId;
  static{
    if (PatchProxy.isSupport(new Object[0], null, RequestUtils.changeQuickRedirect, true, "9c82e81db123284d8546bf4e4b5b8003", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, RequestUtils.changeQuickRedirect, true, "9c82e81db123284d8546bf4e4b5b8003", new Class[0], Void.TYPE);
    } else {
      // A random start means runs do not all begin at the same id.
      reqId = new AtomicInteger(new Random(System.nanoTime()).nextInt());
    }
  }

  public RequestUtils() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35c001b5206295695ed2025d5f80379c", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35c001b5206295695ed2025d5f80379c", new Class[0], Void.TYPE);
    }
  }

  public static String generateHttpRequestId() {
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3439ccaba03ab2ce4ec46e1c300132df", 6917529027641081856L, new Class[0], String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3439ccaba03ab2ce4ec46e1c300132df", new Class[0], String.class);
    } else {
      // mask to the low 28 bits so the id is never negative
      return Integer.toString(0xfffffff & reqId.getAndIncrement());
    }
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
