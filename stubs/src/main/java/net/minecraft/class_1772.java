// Stand-in for Minecraft 1.20.1's EnchantedBookItem (class_1772).

package net.minecraft;

public class class_1772 extends class_1792 {
    public class_1772(class_1792.class_1793 settings) {
        super(settings);
    }

    public static class_1799 method_7808(class_1889 info) {
        class_1799 book = new class_1799(class_1802.field_8598);
        // This puts the enchantment on the book like any other. The game keeps a book's
        // enchantments in a separate stored list.
        book.method_7978(info.field_9093, info.field_9094);
        return book;
    }
}
