package depgraph;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.core.util.Pools;

import androidx.collection.SimpleArrayMap;

/**
 * A directed acyclic graph that provides topological sorting of nodes. Each node in the graph
 * represents an entity and edges represent dependencies between nodes. For example, an edge from
 * node A to node B means that A depends on B.
 *
 * @param <T> the node type; nodes are told apart by {@link Object#equals(Object)} and
 *            {@link Object#hashCode()}.
 */
public final class DependencyGraph<T> {
    /**
     * Edge lists released by clear are handed back out by obtainList instead of being allocated
     * again.
     */
    public final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<>(10);
    /**
     * A null value marks a node with no outgoing edges. Edge lists are created only on the first
     * addEdge.
     */
    public final SimpleArrayMap<T, ArrayList<T>> nodes = new SimpleArrayMap<>();
    public final ArrayList<T> sortedResult = new ArrayList<>();
    public final HashSet<T> visiting = new HashSet<>();

    /**
     * Adds a unique node to the graph. Note that every node that is part of an edge must be added
     * before the edge is. Failing to do so will result in {@link IllegalArgumentException}.
     */
    public void addNode(T node) {
        // Adding an existing node again keeps its edges.
        if (!nodes.containsKey(node)) {
            nodes.put(node, null);
        }
    }

    /**
     * Adds a directed edge to the graph. Keep in mind that both nodes must have been added first,
     * otherwise {@link IllegalArgumentException} is thrown.
     */
    public void addEdge(T node1, T node2) {
        if (!nodes.containsKey(node1) || !nodes.containsKey(node2)) {
            throw new IllegalArgumentException(
                    "All nodes must be present in the graph before being added as an edge");
        }
        ArrayList<T> edges = nodes.get(node1);
        if (edges == null) {
            edges = obtainList();
            nodes.put(node1, edges);
        }
        // Duplicates are not filtered, so adding an edge twice stores it twice. A self-edge makes
        // topologicalSort throw.
        edges.add(node2);
    }

    public boolean hasNode(T node) {
        return nodes.containsKey(node);
    }

    public List<T> getEdges(T node) {
        // Returns the internal list, or null both for an unknown node and for a node without
        // edges.
        return nodes.get(node);
    }

    public boolean hasDependents(T node) {
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = nodes.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }
        return false;
    }

    public List<T> getDependents(T node) {
        int size = nodes.size();
        List<T> result = null;
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = nodes.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(nodes.keyAt(i));
            }
        }
        // Returns null, not an empty list, when nothing depends on the node.
        return result;
    }

    /**
     * Returns a reference to an internal list that contains all nodes in topological order; each
     * node comes after all nodes in its 'edges'. The list is cleared and refilled on each
     * {@link #topologicalSort()} invocation, so you should copy it if you need to persist it
     * across calls.
     *
     * @throws RuntimeException if the graph has a cycle.
     */
    public ArrayList<T> topologicalSort() {
        sortedResult.clear();
        // A cycle exception leaves entries in visiting, so it is cleared at the start of every
        // sort.
        visiting.clear();
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            visit(nodes.keyAt(i), sortedResult, visiting);
        }
        return sortedResult;
    }

    public void clear() {
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = nodes.valueAt(i);
            if (edges != null) {
                recycleList(edges);
            }
        }
        // Lists obtained from getEdges are recycled here and may be refilled by later edges.
        nodes.clear();
    }

    public final void visit(T node, ArrayList<T> result, HashSet<T> visiting) {
        // Finished nodes are skipped. This contains check is linear, so sorting is quadratic in
        // the number of nodes.
        if (result.contains(node)) {
            return;
        }
        // Meeting a node that is still on the current path means a cycle.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList<T> children = nodes.get(node);
        if (children != null) {
            for (int i = 0, size = children.size(); i < size; i++) {
                visit(children.get(i), result, visiting);
            }
        }
        visiting.remove(node);
        // A node is added only after all its dependencies, so they always precede it.
        result.add(node);
    }

    public final ArrayList<T> obtainList() {
        ArrayList<T> list = listPool.acquire();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public final void recycleList(ArrayList<T> list) {
        list.clear();
        listPool.release(list);
    }
}
