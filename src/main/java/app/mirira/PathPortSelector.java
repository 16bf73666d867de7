package app.mirira;

import app.geom.Point;
import app.geom.Port;
import app.graph.Node;
import app.graph.NodeValueSource;
import app.graph.Vertex;
import app.layout.LayoutGraph;
import app.layout.PortCandidate;
import app.layout.PortConstraint;
import app.util.HashMaps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Selects the port candidates for the source and target side of paths.
 */
class PathPortSelector {

    /** The epsilon used for certain equality operations. */
    private static final double E = 1.0e-6d;

    /** The bounds of the source node. */
    private Port sourceBounds;

    /** The bounds of the target node. */
    private Port targetBounds;

    /** The filtered candidates, differentiated between source and target. */
    private List[] filteredCandidates;

    /** The candidates, differentiated between source and target. */
    private List[] _candidates;

    /** The selected candidates, differentiated between source and target. */
    private List[] selectedCandidates;

    /** The port handler for each side. */
    private PortHandler[] handlers;

    /** The placements for the source, differentiated by candidate. */
    private HashMap sourcePlacements;

    /** The placements for the target, differentiated by candidate. */
    private HashMap targetPlacements;

    /** The distances of the target candidates. */
    private NodeValueSource distances;

    /**
     * Initializes this selector from the given node.
     * @param clientNode the node to take the candidates from
     * @param rules provides the candidates and the port handlers
     */
    PathPortSelector(
            final Node clientNode,
            final PortRules rules ) {
        this.initialize( clientNode, rules );
    }

    /**
     * Initializes this selector from the given request.
     * @param request the request to obtain the candidates from
     */
    PathPortSelector( final RoutingRequest request ) {
        this.initialize( request );
    }

    /**
     * Initializes this selector for the given client node and the specified
     * rules.
     */
    public void initialize( final Node clientNode, final PortRules rules ) {
        // The node's graph must be a LayoutGraph, or this cast throws.
        final LayoutGraph layoutGraph = (LayoutGraph) clientNode.getGraph();
        this.sourceBounds =
                layoutGraph.getBounds( clientNode.source() );
        this.targetBounds =
                layoutGraph.getBounds( clientNode.target() );

        // compute the candidates for the source and target passed in
        final List srcCands =
                this.collectCandidates( clientNode, rules, true );
        final List tgtCands =
                this.collectCandidates( clientNode, rules, false );

        // filter the candidates with the port handlers
        this.setupSides(
                srcCands, tgtCands, rules.getHandler(
                clientNode.source() ),
                rules.getHandler( clientNode.target() ) );
    }

    /**
     * Initializes this selector with the given request.
     */
    public void initialize( final RoutingRequest request ) {
        this.sourceBounds = request.getSourceEnd().getBounds();
        this.targetBounds = request.getTargetEnd().getBounds();

        // collect the candidates..
        final Collection src = request.getSourceCandidates();
        // Copies are passed on because filterSide removes reserved candidates from the list in
        // place. A null collection stays null, so the handler's defaults apply.
        final Collection tgt = request.getTargetCandidates();

        // and pass this on..
        this.setupSides(
                src != null ? new ArrayList( src ) : null,
                tgt != null ? new ArrayList( tgt ) : null,
                request.hasSourceHandler()
                        ? request.
                        getPortRules().
                        getHandler(
                        (Vertex) request.
                                getSourceEnd().
                                getItem() ) : null,
                request.hasTargetHandler() ? request.
                        getPortRules().
                        getHandler( (Vertex)
                        request.getTargetEnd().getItem() ) : null );
    }

    /**
     * Filters the given candidates by the given handlers and computes the
     * candidates and placements of both sides.
     */
    private void setupSides(
            final List src,
            final List tgt,
            final PortHandler sHnd,
            final PortHandler tHnd ) {
        // In all four arrays index 0 is the source side and index 1 the target side.
        this._candidates = new List[ 2 ];
        this.filteredCandidates = new List[ 2 ];
        this.selectedCandidates = new List[ 2 ];
        this.handlers = new PortHandler[ 2 ];

        this.filterSide( src, sHnd, true );
        this.filterSide( tgt, tHnd, false );

        // The order matters. computeCandidates reads what filterSide stored, and
        // computeLabelPlacements reads the selected lists that computeCandidates fills.
        this.computeCandidates();

        this.computeLabelPlacements();
    }

    /**
     * Obtains the candidates from the given rules and combines them into
     * a new List.
     */
    private List collectCandidates(
            final Node clientNode,
            final PortRules rules,
            final boolean source ) {
        // Returns null only when the rules give neither candidates nor a constraint. Otherwise a
        // new list is returned, with the constraint's candidate appended last.
        final Collection previous = rules.getCandidates(
                clientNode, source );
        List candidates = previous != null ? new ArrayList( previous ) : null;
        final PortConstraint constraint = rules.getConstraint(
                clientNode, source );
        if( constraint != null ) {
            final PortCandidate candidate =
                    this.makeCandidate( constraint, clientNode, source );
            if( candidates == null ) {
                candidates = new ArrayList( 1 );
            }
            candidates.add( candidate );
        }

        return candidates;
    }

    /**
     * Filters given list of candidates with the port handler, if any.
     */
    private void filterSide( final List src, final PortHandler hnd,
            final boolean source ) {
        // A side with no candidates and no handler ends up null. computeCandidates turns that into
        // an empty list.
        final int idx = source ? 0 : 1;
        this.handlers[ idx ] = hnd;
        // check for empty or null candidate set first
        if( src == null || src.isEmpty() ) {
            // without candidates, the default candidates of the handler
            // are used, if there is a handler
            this.filteredCandidates[ idx ] =
                    hnd == null ? null : hnd.getDefaultCandidates();
        } else if( hnd == null ) {
            this.filteredCandidates[ idx ] = src;
        } else {
            // remove the candidates reserved by the handler
            src.removeAll( hnd.getReservedCandidates() );
            this.filteredCandidates[ idx ] = src;
        }
    }

    /**
     * Converts a <code>PortConstraint</code> to a
     * <code>PortCandidate</code>. A strong constraint keeps the current
     * port location.
     */
    private PortCandidate makeCandidate( final PortConstraint cc,
            final Node n, final boolean source ) {
        // Any side maps to 255; otherwise the constraint's own side is used.
        final int side = cc.isAtAnySide()
                ? 255
                : cc.getSide();
        if( cc.isStrong() ) {
            final LayoutGraph layoutGraph = (LayoutGraph) n.getGraph();
            final Point center = source
                    ? layoutGraph.getSourcePortLocation( n )
                    : layoutGraph.getTargetPortLocation( n );
            return PortCandidate.createCandidateAt(
                    center.getX(), center.getY(),
                    side );
        }
        return PortCandidate.createCandidate( side );
    }

    /**
     * Computes the candidates depending on the handler settings.
     */
    public void computeCandidates() {
        // The flag is read once. When it is set, each side is computed and then replaced by empty
        // lists.
        final boolean abort = RouterFlags.abort;
        if( this.filteredCandidates[ 0 ] != null ) {
            // The copy keeps the removal below from changing the filtered list or the handler's
            // default list. Default candidates were not filtered in filterSide, so reserved ones
            // are removed here.
            this._candidates[ 0 ] =
                    new ArrayList( this.filteredCandidates[ 0 ] );
            // remove the candidates reserved by the port handler
            if( this.handlers[ 0 ] != null ) {
                this._candidates[ 0 ].
                        removeAll(
                        this.handlers[ 0 ].getReservedCandidates() );
            }
            this.selectedCandidates[ 0 ] =
                    this.filterSelected( this._candidates[ 0 ] );

            if( abort ) {
                this._candidates[ 0 ] = Collections.EMPTY_LIST;
                this.selectedCandidates[ 0 ] = Collections.EMPTY_LIST;
            }
        } else {
            this._candidates[ 0 ] = Collections.EMPTY_LIST;
            this.selectedCandidates[ 0 ] = Collections.EMPTY_LIST;
        }

        if( this.filteredCandidates[ 1 ] != null ) {
            this._candidates[ 1 ] =
                    new ArrayList( this.filteredCandidates[ 1 ] );
            if( this.handlers[ 1 ] != null ) {
                this._candidates[ 1 ].
                        removeAll(
                        this.handlers[ 1 ].getReservedCandidates() );
            }
            // Only the target side gets distances. With no target candidate list, distances stays
            // unset and getDistance must not be called.
            this.selectedCandidates[ 1 ] =
                    this.filterSelected( this._candidates[ 1 ] );
            // compute distances for affected side
            this.computeDistances( this._candidates[ 1 ] );
            if( abort ) {
                this._candidates[ 1 ] = Collections.EMPTY_LIST;
                this.selectedCandidates[ 1 ] = Collections.EMPTY_LIST;
            }
        } else {
            this._candidates[ 1 ] = Collections.EMPTY_LIST;
            this.selectedCandidates[ 1 ] = Collections.EMPTY_LIST;
        }
    }

    /**
     * Computes the distances for the given target candidates.
     */
    private void computeDistances( final List targetCands ) {
        // Distance is cost minus the lowest target cost, so the cheapest candidate gets 0.
        // Example: costs 3, 5 and 8 give 0, 2 and 5. An empty list writes no entries.
        final boolean abort = RouterFlags.abort;
        this.distances = HashMaps.
                createMap();
        // compute the minimum cost
        double min = Double.MAX_VALUE;
        for( final Iterator it2 = targetCands.iterator(); it2.hasNext(); ) {
            final PortCandidate cd = (PortCandidate) it2.next();
            if( cd.getCost() < min ) {
                min = cd.getCost();
                if(abort) break;
            }
        }
        for( final Iterator it2 = targetCands.iterator(); it2.hasNext(); ) {
            final PortCandidate cd = (PortCandidate) it2.next();
            this.distances.setDouble( cd, cd.getCost() - min );
            if(abort) break;
        }
    }

    /**
     * Returns the computed distance for the given candidate.
     */
    public double getDistance( final PortCandidate c ) {
        // Requires that computeDistances ran for a target list containing c.
        return this.distances.getDouble( c );
    }

    /**
     * Returns the fixed candidates of the given list.
     * The return value holds the (possibly empty) List of selected candidates.
     */
    public List filterSelected( final List candidates ) {
        // "Selected" means fixed. The result is a new, modifiable list; null input yields the
        // shared immutable empty list.
        final boolean abort = RouterFlags.abort;
        // select out only fixed candidates, return them
        if( candidates != null ) {
            final List selected = new ArrayList(
                    candidates.size() );
            for( final Iterator it = candidates.iterator(); it.hasNext(); ) {
                final PortCandidate cd = (PortCandidate) it.next();
                if( cd.isFixed() ) {
                    selected.add( cd );
                    if(abort) break;
                }
            }
            return selected;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Computes and returns the compatible candidates, regarding the position
     * of the two given cells and the choice of source or target side.
     */
    public List filterCompatible( final List candidates,
            final PartitionCell src,
            final PartitionCell tgt,
            final boolean source ) {
        // Keeps the candidates whose direction fits the border between the own-side cell and the
        // other cell. Returns the shared immutable empty list when none fits.
        final boolean abort = RouterFlags.abort;
        if( candidates != null && !candidates.isEmpty() ) {
            List cdlist = null;
            for( final Iterator it = candidates.iterator(); it.hasNext(); ) {
                final PortCandidate cd = (PortCandidate) it.next();
                if(abort) break;
                final PartitionCell box1 = source ? src : tgt;
                final PartitionCell box2 = source ? tgt : src;
                if( matchesSide( box1, box2, cd ) ) {
                    if( cdlist == null ) {
                        cdlist = new ArrayList(5);
                    }
                    cdlist.add( cd );
                }
                if( abort ) {
                    break;
                }
            }
            if( cdlist != null ) {
                return cdlist;
            }
        }

        return Collections.EMPTY_LIST;
    }

    // - IMPLS FOR SELECTION ---------------------------------------------

    public List getCandidates( final Path path, final boolean source ) {
        // The path needs at least two segments. The source side uses the first two segments and
        // the target side the last two; the line is always taken from the second of the pair.
        final int len = path.
                getSegmentCount();
        final PathSegment sSeg = path.getSegment(
                source ? 0 : len - 2 );
        final PathSegment tSeg = path.getSegment(
                source ? 1 : len - 1 );
        return this.selectCandidates(
                sSeg.getCell(),
                tSeg.getCell(),
                tSeg.
                        getLine(), source );
    }

    /**
     * Candidates that are not fixed pass once their direction fits the cells. A fixed one passes
     * only if the line's range has zero length and sits exactly at its placement coordinate, e.g.
     * a vertical line with range [25, 25] for a placement at y 25. The comparison uses no epsilon.
     */
    public List selectCandidates(
            final PartitionCell src, final PartitionCell tgt,
            final SegmentLine property,
            final boolean source ) {
        final boolean abort = RouterFlags.abort;
        final int idx = source ? 0 : 1;
        if( this._candidates[ idx ] == null ) {
            // if a side has no candidate list,
            // there are no candidates anyway
            return Collections.EMPTY_LIST;

        }
        // Returns the stored list itself, not a copy.
        if( this._candidates[ idx ].isEmpty() ) {
            // an empty list is returned as it is
            return this._candidates[ idx ];
        }
        final List _cands = this.filterCompatible(
                this._candidates[ idx ], src, tgt, source );

        if( _cands.isEmpty() ) {
            return Collections.EMPTY_LIST;
        }

        final List _cdlist;
        _cdlist =
                new ArrayList(
                        _cands.size() );

        final Interval _prop = property.getRange();
        for( final Iterator it = _cands.iterator(); it.hasNext(); ) {
            final PortCandidate cd = (PortCandidate) it.next();
            if( !cd.isFixed() ) {
                // candidates without a fixed position are always accepted
                _cdlist.add( cd );
                if( !abort ) {
                    continue;
                }
            }
            // fixed candidate, check against its stored placement
            final Point target = this.getPlacement(
                    cd, source );
            // the coordinate of the placement along the line
            final double diff = property.isVertical()
                    ? target.getY()
                    : target.getX();
            final Port bounds = source ? this.sourceBounds : this.targetBounds;
            // Example: width 40 and dx 25 exceed the half width 20, so the placement lies outside
            // the node and must also lie inside the own-side cell.
            if( this.isBeyondBounds(
                    cd.getXOffset(), cd.getYOffset(),
                    bounds ) ) {
                // a placement outside of the node has to lie in the cell
                final PartitionCell side = source ? src : tgt;
                if( !side.getBounds().contains(
                        target.getX(), target.getY() )
                        || _prop.getLength() != 0.0
                        || _prop.getMin()
                        != diff ) {
                    continue;
                }
                _cdlist.add( cd );
                if( !abort ) {
                    continue;
                }
            }
            // the range has to consist of the placement coordinate only
            if( _prop.getLength() == 0.0
                    && _prop.getMin()
                    == diff ) {
                _cdlist.add( cd );
                if(abort) break;
            }
        }

        // Callers cannot modify the result.
        return Collections.unmodifiableList( _cdlist );

    }

    /**
     * Returns whether there is at least one candidate of the given side that
     * may reach the given line.
     * @param fm the line to consider
     * @param source whether the source or target side candidates are to be
     * accounted for.
     * @return <code>true</code> if there are no candidates for the side or
     * if at least one candidate may reach the line.
     */
    boolean hasFeasibleCandidate( final SegmentLine fm,
            final boolean source ) {
        // Side codes match those tested in matchesSide: 8 or 4 for a vertical line, 1 or 2 for a
        // horizontal one. The 1e-6 tolerance lets a node that touches the line count as lying on
        // one side of it.
        final int idx = source ? 0 : 1;
        if( this._candidates[ idx ] == null ) {
            // without candidates, nothing restricts this side
            return true;

        }
        if( this._candidates[ idx ].isEmpty() ) {
            return true;
        }

        // determine side
        final Port bounds = source ? this.sourceBounds :
                this.targetBounds;
        int side = -1;
        Interval range = null;
        if( fm.isVertical() ) {
            range =
                    new Interval(
                    bounds.getY(),
                    bounds.getY() + bounds.getHeight() );
            if( bounds.getX() >= fm.getCoordinate() - E ) {
                side = 8;
            } else if( bounds.getX() + bounds.
                    getWidth() <= fm.getCoordinate()
                    + E ) {
                side = 4;
            }
        } else {
            range =
                    new Interval(
                    bounds.getX(),
                    bounds.getX() + bounds.
                    getWidth() );
            if( bounds.getY() >= fm.getCoordinate() - E ) {
                side = 1;
            } else if( bounds.getY() + bounds.
                    getHeight() <= fm.getCoordinate()
                    + E ) {
                side = 2;
            }
        }
        if( side == -1 ) {
            // the node does not lie on one side of the line
            return false;
        }
        // determine candidates for that side
        for( final Iterator it = this._candidates[ idx ].iterator();
                it.hasNext(); ) {
            final PortCandidate candidate = (PortCandidate) it.next();
            // Every fixed candidate here has a placement, because placements are computed for
            // exactly the fixed candidates of this list. Others pass if the node's extent overlaps
            // the line's range, with 1.0 passed to overlaps.
            if( candidate.hasDirection( side ) ) {
                // fixed candidates are checked by their placement,
                // the others by the extent of the node
                if( candidate.isFixed() ) {
                    final Point place = this.getPlacement(
                            candidate, source );
                    if( fm.getRange().contains(
                            fm.isVertical()
                            ? place.getY()
                            : place.getX() ) ) {
                        return true;
                    }
                } else if( fm.getRange().overlaps(
                        range, 1.0d ) ) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when an offset exceeds half the node size by more than 1e-6, e.g. height 30 with dy -16
     * is beyond bounds.
     */
    private boolean isBeyondBounds( final double dx, final double dy,
            final Port bnds ) {
        final double w = bnds.getWidth() * 0.5d;
        final double h = bnds.getHeight() * 0.5d;

        return Math.abs( dx ) > w + E
                || Math.abs( dy ) > h + E;
    }

    /**
     * Computes the placements for the currently selected source and
     * target candidates.
     */
    private void computeLabelPlacements() {
        // A placement is the node center plus the candidate's offset. The maps are keyed by
        // candidate, so equal candidates share one entry.
        final boolean abort = RouterFlags.abort;
        final List src = this.selectedCandidates[ 0 ];
        final List tgt = this.selectedCandidates[ 1 ];
        if( src != null ) {
            this.sourcePlacements = new HashMap( src.size() );
            for( final Iterator it = src.iterator(); it.hasNext(); ) {
                final PortCandidate cd = (PortCandidate) it.next();
                final Point possible =
                        computeCenter( cd, this.sourceBounds );
                this.sourcePlacements.put( cd, possible );
                if(abort) return;
            }
        }
        if( tgt != null ) {
            this.targetPlacements = new HashMap( tgt.size() );
            for( final Iterator it = tgt.iterator(); it.hasNext(); ) {
                final PortCandidate cd = (PortCandidate) it.next();
                final Point possible =
                        computeCenter( cd, this.targetBounds );
                this.targetPlacements.put( cd, possible );
                if(abort) break;
            }
        }
    }

    /**
     * Returns the list of all candidates for the selector.
     * @param source whether to consider the candidates of the source or
     * target side.
     * @return the candidates for the specific side.
     */
    public List getAllCandidates( final boolean source ) {
        return this._candidates[ source ? 0 : 1 ];
    }

    /**
     * Returns the list of selected candidates for the selector.
     * @param source whether to consider the candidates of the source or
     * target side.
     * @return the selected candidates for the specific side.
     */
    public List getSelected( final boolean source ) {
        return this.selectedCandidates[ source ? 0 : 1 ];
    }

    /**
     * Returns the associated placement for a candidate on a certain side.
     */
    public Point getPlacement( final PortCandidate c, final boolean source ) {
        // Returns null before placements exist or for a candidate without one.
        if( source && this.sourcePlacements != null ) {
            return (Point) this.sourcePlacements.get( c );
        } else if( !source && this.targetPlacements != null ) {
            return (Point) this.targetPlacements.get( c );
        }
        return null;
    }

    /**
     * Assigns one of the given candidates with the respective handler.
     */
    public void assignEdges( final Path path, final List list,
            final boolean source ) {
        final boolean abort = RouterFlags.abort;
        // Returning here keeps the fallback below from reading an empty list. Without a handler
        // nothing is assigned.
        if( list.isEmpty() ) {
            return;
        }

        // sort out fixed and other candidates
        final int idx = source ? 0 : 1;
        final PortHandler hnd = this.handlers[ idx ];
        if( hnd != null ) {
            final ArrayList fixed = new ArrayList();
            final ArrayList others = new ArrayList();
            for( final Iterator it = list.iterator(); it.hasNext(); ) {
                final PortCandidate candidate = (PortCandidate) it.next();
                if( candidate.isFixed() ) {
                    fixed.add( candidate );
                } else {
                    others.add( candidate );
                }
            }

            // the first candidate the handler accepts is assigned,
            // fixed candidates first
            for( final Iterator it = fixed.iterator(); it.hasNext(); ) {
                final PortCandidate cd = (PortCandidate) it.next();
                while( hnd.canAssign( cd ) ) {
                    hnd.assign( path, cd );
                    if( !abort ) {
                        return;
                    }
                }
            }
            for( final Iterator it = others.iterator(); it.hasNext(); ) {
                final PortCandidate cd = (PortCandidate) it.next();
                while( hnd.canAssign( cd ) ) {
                    hnd.assign( path, cd );
                    if( !abort ) {
                        return;
                    }
                }
            }

            // no candidate accepted, just add the first one
            final PortCandidate best = fixed.isEmpty()
                    ? (PortCandidate) others.get( 0 )
                    : (PortCandidate) fixed.get( 0 );
            hnd.assign( path, best );
        }
    }

    /**
     * Passes the candidates selected for the path on to the handler.
     */
    public void applyAll( final Path path, final boolean source ) {
        // Every compatible candidate for the path is passed to apply, not just one.
        final boolean abort = RouterFlags.abort;
        final PortHandler hnd = this.handlers[ source ? 0 : 1 ];
        if( hnd != null ) {
            final List list = this.getCandidates(
                    path, source );
            for( final Iterator iter = list.iterator(); iter.hasNext(); ) {
                final PortCandidate cd = (PortCandidate) iter.next();
                hnd.apply( path, cd );
                if(abort) break;
            }
        }
    }
// - END IMPLS -------------------------------------------------------

    /**
     * Checks whether the given candidate matches the relative position of
     * the given cells.
     */
    private static boolean matchesSide( final PartitionCell bb1, final PartitionCell bb2,
            final PortCandidate c ) {
        // Each direction requires the own cell's border to meet the opposite border of the other
        // cell within 1e-6; direction 1, for example, needs bb1's min Y to equal bb2's max Y. Any
        // other direction value always matches.
        if( c.getDirection() ==
                1 ) {
            return Math.abs( bb1.getMinY() - bb2.getMaxY() )
                    < E;
        } else if( c.getDirection() ==
                2 ) {
            return Math.abs( bb1.getMaxY() - bb2.getMinY() )
                    < E;
        } else if( c.getDirection() ==
                4 ) {
            return Math.abs( bb1.getMaxX() - bb2.getMinX() )
                    < E;
        } else if( c.getDirection() ==
                8 ) {
            return Math.abs( bb1.getMinX() - bb2.getMaxX() )
                    < E;
        }
        return true;
    }

    /**
     * Computes and returns the placement of the candidate, regarding the
     * bounds of the appropriate node.
     */
    private static Point computeCenter(
            final PortCandidate cd,
            final Port bnds ) {
        // Example: bounds (10, 20, 40, 30) and offset (5, -3) give the point (35, 32).
        final double posx = bnds.
                getX() + bnds.getWidth() / 2.0d + cd.getXOffset();
        final double posy = bnds.
                getY() + bnds.getHeight() / 2.0d + cd.getYOffset();
        return new Point( posx, posy );
    }
}
