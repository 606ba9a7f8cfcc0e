/*
 * Builds a SealedSerializer by hand for DateTimeUnit.DateBased, giving it two subclasses and their
 * serializers, and round-trips WEEK through JSON with it. It also inspects the descriptor: element
 * 0 is the "type" discriminator, and element 1 is a nested descriptor that names each subclass.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/**
 * A sealed value is written under its subclass's serial name and read back as that subclass; the
 * descriptor (SealedSerializerAction) holds "type" and "value", which lists the subclasses.
 */
public class SealedSerializerTest {

    @Test
    public void writesSubclassNameAndListsSubclassesInDescriptor() {
        // Subclasses and serializers are parallel arrays paired by position: DayBased goes with
        // the day-based serializer and MonthBased with the month-based one.
        SealedSerializer serializer = new SealedSerializer("kotlinx.datetime.DateTimeUnit.DateBased",
                JvmClassMappingKt.getKotlinClass(DateTimeUnit.DateBased.class),
                new KClass[] {JvmClassMappingKt.getKotlinClass(DateTimeUnit.DayBased.class),
                        JvmClassMappingKt.getKotlinClass(DateTimeUnit.MonthBased.class)},
                new KSerializer[] {DayBasedDateTimeUnitSerializer.INSTANCE, MonthBasedDateTimeUnitSerializer.INSTANCE});

        String json = Json.Default.encodeToString(serializer, DateTimeUnit.Companion.getWEEK());
        // WEEK is day-based, so it is written under DayBased's serial name, with its 7 days as a
        // flat field beside "type".
        assertEquals("{\"type\":\"kotlinx.datetime.DayBased\",\"days\":7}", json);
        // Decoding reads the "type" name to choose DayBased again, and the result equals the
        // original WEEK.
        assertEquals(DateTimeUnit.Companion.getWEEK(), Json.Default.decodeFromString(serializer, json));

        SerialDescriptor descriptor = serializer.getDescriptor();
        assertEquals("type", descriptor.getElementName(0));
        assertEquals(1, descriptor.getElementIndex("value"));
        SerialDescriptor value = descriptor.getElementDescriptor(1);
        assertEquals("kotlinx.serialization.Sealed<DateBased>", value.getSerialName());
        // MonthBased, given second to the constructor, is element 1 of the nested descriptor.
        assertEquals("kotlinx.datetime.MonthBased", value.getElementName(1));
    }
}
