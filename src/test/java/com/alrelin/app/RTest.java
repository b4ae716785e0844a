/*
 * Reflects over R's nested classes, requiring every public field id to start with byte 0x7f, be
 * unique, and carry one type byte per class that no other class uses.
 */
package com.alrelin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** Checks that each id of R names one resource of this app. */
public class RTest {
  @Test
  public void idsNameOneResourceEach() throws IllegalAccessException {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      Set<Integer> kindTypes = new HashSet<>();
      for (Field field : kind.getFields()) {
        int id = field.getInt(null);
        String name = kind.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        // Shift binds before &, so 0x7f020001 gives type byte 0x02.
        kindTypes.add(id >> 16 & 0xff);
        assertTrue(name + " repeats an id", ids.add(id));
      }
      assertEquals(kind.getSimpleName() + " mixes type bytes", 1, kindTypes.size());
      // With one byte in kindTypes, addAll fails only when an earlier class took it.
      assertTrue(kind.getSimpleName() + " shares a type byte", types.addAll(kindTypes));
    }
  }
}
