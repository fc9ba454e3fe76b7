/*
 * Reflects over R's nested groups, checking that each int id has top byte 0x7f, a type byte shared
 * by its whole group but by no other, and a value unique overall.
 */
package com.melvera.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageTypeAndUniqueness() throws Exception {
        assertEquals(0x7f0e001d, R.string.app_name);
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        Class<?>[] groups = R.class.getDeclaredClasses();
        assertEquals(6, groups.length);
        for (Class<?> group : groups) {
            Field[] fields = group.getDeclaredFields();
            // Bits 16 to 23 hold the type, so 0x7f030001 gives 0x03; reading fields[0] requires
            // every group to be non-empty.
            int type = (fields[0].getInt(null) >> 16) & 0xff;
            // Set.add returns false on a repeat.
            assertTrue(group.getSimpleName() + " shares its type byte", types.add(type));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = group.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, type, (id >> 16) & 0xff);
                assertTrue(name + " shares its id", ids.add(id));
            }
        }
    }
}
