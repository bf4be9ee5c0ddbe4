// Stand-in for the Play in-app review library's task listener (not served under this name).
package tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(ReviewTask<ResultT> task);
}
