package com.chen.util;

import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * 借助SoftReference管理List的接口。
 */
public class SoftReferenceList<E> implements InvocationHandler {

  /**
   * With load false the list is loaded at once. With load true, loading waits for the first call.
   */
  private SoftReferenceList(DataLoader<E> loader, boolean load) {
    super();
    this.loader = loader;
    if (!load) {
      reference = new SoftReference<List<E>>(loader.loadData());
    }
  }

  private SoftReferenceList(List<E> list, boolean needLoad) {
    this.needLoad = needLoad;
    // There is no loader here, so once the referent is cleared it is not rebuilt: calls then go
    // to a new empty list.
    reference = new SoftReference<List<E>>(list);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    // Every List method lands here, including equals, hashCode and toString, and goes to the
    // current referent.
    List<E> list = reference.get();
    if (list == null) {
      list = needLoad ? loader.loadData() : new ArrayList<E>();
      reference = new SoftReference<List<E>>(list);
    }

    // Exceptions from the list arrive wrapped in InvocationTargetException. They are unwrapped
    // here, so the caller sees the list's own exception.
    try {
      return method.invoke(list, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }


  @SuppressWarnings("unchecked")
  public static interface DataLoader<E> {
    public List<E> loadData();
  };

  @SuppressWarnings("unchecked")
  public static <E> List<E> createList(DataLoader<E> loader, boolean load) {
    return (List<E>) Proxy.newProxyInstance(SoftReferenceList.class.getClassLoader(),
        new Class[]{List.class}, new SoftReferenceList<E>(loader, load));

  }

  @SuppressWarnings("unchecked")
  public static <E> List<E> createProxyForList(List<E> list) {
    return (List<E>) Proxy.newProxyInstance(SoftReferenceList.class.getClassLoader(),
        new Class[]{List.class}, new SoftReferenceList<E>(list, false));
  }

  private SoftReference<List<E>> reference = new SoftReference<List<E>>(null);
  private boolean needLoad = true;
  private DataLoader<E> loader;
}
