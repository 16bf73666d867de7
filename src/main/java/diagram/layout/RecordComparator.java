/*
 * Orders SegmentRecords that share a mode by one coordinate of their point. Records with different
 * modes throw IllegalStateException.
 */
package diagram.layout;

import java.util.Comparator;

class RecordComparator implements Comparator {
    private RecordComparator() {
    }

    public int compare(Object o1, Object o2) {
        int c;
        SegmentRecord r1 = (SegmentRecord) o1;
        SegmentRecord r2 = (SegmentRecord) o2;
        try {
            if (SegmentRecord.modeOf(r1) != SegmentRecord.modeOf(r2)) {
                throw new IllegalStateException();
            }
            try {
                // Modes 0 and 2 compare x; every other mode compares y.
                if (SegmentRecord.modeOf(r1) == 0 || SegmentRecord.modeOf(r1) == 2) {
                    c = diagram.util.NumberComparator.compare(SegmentRecord.pointOf(r1).getX(), SegmentRecord.pointOf(r2).getX());
                } else {
                    c = diagram.util.NumberComparator.compare(SegmentRecord.pointOf(r1).getY(), SegmentRecord.pointOf(r2).getY());
                }
                if (c != 0) {
                    return c;
                }
                // At equal coordinates a fixed record sorts before a non-fixed one, and two fixed
                // or two non-fixed records tie. For example, at x 5, a fixed record against a
                // non-fixed one returns -1.
                try {
                    if (SegmentRecord.isFixed(r1)) {
                        try {
                            if (!SegmentRecord.isFixed(r2)) {
                                return -1;
                            }
                        } catch (IllegalStateException e) {
                            throw e;
                        }
                    }
                    if (SegmentRecord.isFixed(r1)) {
                        return 0;
                    }
                    return SegmentRecord.isFixed(r2) ? 1 : 0;
                } catch (IllegalStateException e2) {
                    throw e2;
                }
            } catch (IllegalStateException e3) {
                throw e3;
            }
        } catch (IllegalStateException e4) {
            throw e4;
        }
    }

    RecordComparator(RecordAccess access) {
        this();
    }
}
