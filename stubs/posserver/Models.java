/*
 * Stand-in for the POS server (the cashier machine), which can't be had here: the tree's models
 * built from the entries of the data file.
 */
package posserver;

import com.px.print.Print;
import com.px.user.User;

import java.lang.reflect.Field;

final class Models {
    private Models() {
    }

    static User user(PosData.User u) {
        User user = new User();
        setField(user, "id", u.id);
        user.setName(u.account);
        user.setDisplayName(u.name);
        user.setNumberId(String.valueOf(u.id));
        return user;
    }

    static Print print(PosData.Printer p) {
        Print print = new Print();
        print.setId(p.id);
        print.setPlaceName(p.name);
        print.setName(p.name);
        print.setIp(p.ip);
        print.setBrand(p.brand);
        print.setModel(p.model);
        return print;
    }

    /** A field that the class sets only from the wire (no setter in the tree). */
    static void setField(Object o, String name, Object value) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(o, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
