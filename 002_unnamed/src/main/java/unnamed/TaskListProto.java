/*
 * Protocol-buffer lite message with a title, a description and a repeated list of DispatchTask4
 * items. bitField0_ records which strings were set, bit 1 for title and bit 2 for description,
 * while getters return the stored value either way. The items list is copy-on-write: each add or
 * set first calls ensureItemsIsMutable. dynamicMethod answers the base class's requests for
 * schema, instances, builders and the parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TaskListProto extends LiteMessageBase {
   private static final TaskListProto DEFAULT_INSTANCE;
   private int bitField0_;
   private int count_;
   private ProtoList2 items_;
   private String title_;
   private String description_;

   public final void addItem(DispatchTask4 item) {
      this.ensureItemsIsMutable();
      this.items_.add(item);
   }

   public final void setDescription(String description) {
      // A null description throws before any state changes.
      Objects.requireNonNull(description);
      this.bitField0_ |= 2;
      this.description_ = description;
   }

   public final boolean hasDescription() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public final void ensureItemsIsMutable() {
      ProtoList2 items = this.items_;
      // A non-mutable list is replaced by a mutable copy with doubled capacity: 3 items give
      // capacity 6, an empty list 0.
      if (!((AbstractList3)items).isMutable) {
         this.items_ = items.mutableCopyWithCapacity(items.size() << 1);
      }

   }

   public final void setItem(int index, DispatchTask4 item) {
      this.ensureItemsIsMutable();
      this.items_.set(index, item);
   }

   public final boolean hasTitle() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Cases are offset by one: method 3 gives schema info, 4 a new instance, 5 a builder, 6 the
      // default instance, 7 the parser; 1, 2 and unknown values give null.
      switch(method - 1) {
      case 2:
         Object[] objects = new Object[]{"", "", DispatchTask4.class, "", "", "", ProtoEnum3.VERIFIER};
         TaskListProto defaultInstance = DEFAULT_INSTANCE;
         return new MessageSchemaInfo(defaultInstance, "", objects);
      case 0:
      case 1:
      default:
         return null;
      case 3:
         return new TaskListProto();
      case 4:
         return new PhenotypeBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         return LiteMessageBase.parserFor(TaskListProto.class);
      }
   }

   public final void setTitle(String title) {
      Objects.requireNonNull(title);
      this.bitField0_ |= 1;
      this.title_ = title;
   }

   static {
      // The default instance is created and registered at class load, before any builder can use
      // it.
      TaskListProto defaultInstance = new TaskListProto();
      DEFAULT_INSTANCE = defaultInstance;
      LiteMessageBase.registerDefaultInstance(TaskListProto.class, defaultInstance);
   }

   public TaskListProto() {
      this.items_ = EmptyLists2.EMPTY;
      this.title_ = "";
      this.description_ = "";
   }

   public static PhenotypeBuilder newBuilder(TaskListProto prototype) {
      // The builder starts from the default instance and then takes the prototype's fields through
      // mergeFrom.
      FieldHolder builder = DEFAULT_INSTANCE.createBuilder();
      builder.mergeFrom(prototype);
      return (PhenotypeBuilder)builder;
   }

   public static PhenotypeBuilder newBuilder() {
      LiteMessageBase defaultInstance = DEFAULT_INSTANCE;
      int unused = -1 - 270006771;
      return (PhenotypeBuilder)defaultInstance.createBuilder();
   }

   /**
    * Resetting to EMPTY leaves the old list untouched; the next add or set goes through the copy
    * step.
    */
   public final void clearItems() {
      this.items_ = EmptyLists2.EMPTY;
   }

   public final String getDescription() {
      return this.description_;
   }

   public final void addAllItems(ArrayList items) {
      this.ensureItemsIsMutable();
      FieldHolder.addAll(items, this.items_);
   }

   public final String getTitle() {
      return this.title_;
   }

   public final DispatchTask4 getItem(int index) {
      return (DispatchTask4)this.items_.get(index);
   }

   public final int getItemsCount() {
      return this.items_.size();
   }

   /**
    * Returns the field itself, so it reflects later changes to this message.
    */
   public final List getItemsList() {
      return this.items_;
   }
}
