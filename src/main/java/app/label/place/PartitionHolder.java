package app.label.place;

/** The outer instance a comparator keeps. */
class PartitionHolder {
}
