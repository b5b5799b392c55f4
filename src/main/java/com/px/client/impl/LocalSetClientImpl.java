/*
 * Fetches local dish pictures through client.op and client.list calls that use 169 as the second
 * leading value. findFoodPic reads a byte count from the reply and then reads that many raw bytes
 * straight from the client.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.NumTool;
import com.px.client.LocalSetClient;

public class LocalSetClientImpl extends AdaptClient implements LocalSetClient {

  private static final String TAG = "LocalSetClientImpl";

  public LocalSetClientImpl(Client client) {
    super(client);
  }

  @Override
  public int downFoodPic() {
    return client.op(
        12, 169, 11);
  }

  @Override
  public String[] getDownState() {
    return client.list(
        14, 169, 13);
  }

  /**
   * The first reply string is the byte count. For example, "2048" allocates 2048 bytes and reads
   * them with readData. A count of zero or less, an empty reply, or a nonzero readData result all
   * give null.
   */
  @Override
  public byte[] findFoodPic(String foodId) {
    byte[] buf = null;
    String[] ret =
        client.list(
            16,
            169,
            15,
            foodId);
    if (ret.length > 0) {
      int n = NumTool.atoi(ret[0]);
      if (n > 0) {
        buf = new byte[n];
        if (client.readData(buf, 0, n) != 0) {
          buf = null;
        }
      }
    }
    return buf;
  }
}
