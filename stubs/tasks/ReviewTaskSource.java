// Stand-in for the Play in-app review library's task completion source (not served under this
// name): the side that completes its task.
package tasks;

public class ReviewTaskSource<ResultT> {
    public final ReviewTask<ResultT> task = new ReviewTask<>();
}
