package questions

/** The single the container keeps for the questions' progress. */
class ProgressViewHolder
