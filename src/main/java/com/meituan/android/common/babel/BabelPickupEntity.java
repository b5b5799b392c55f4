/*
 * Plain holder for the parsed pickup switch and name blacklist.
 */
package com.meituan.android.common.babel;

import java.util.ArrayList;
import java.util.List;

public class BabelPickupEntity {

    public boolean toggle;

    public List<String> blacklist = new ArrayList<>();

}
