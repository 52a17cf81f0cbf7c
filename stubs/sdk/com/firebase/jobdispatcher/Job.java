// Stand-in for the job dispatcher library (not served). Jobs are built and kept; no driver runs them.
package com.firebase.jobdispatcher;

/** A job: the service to start, its tag, when, how often and under which constraints. */
public class Job implements JobParameters {

    private final Builder builder;

    Job(Builder builder) {
        this.builder = builder;
    }

    @Override
    public String getTag() {
        return builder.tag;
    }

    /** Builds a job. */
    public static class Builder {
        /**
         * Unset fields stay zero or null here; the library's builder defaults to an immediate
         * trigger and exponential retry.
         */
        Class<? extends JobService> service;
        String tag;
        int lifetime;
        boolean recurring;
        int[] constraints;
        JobTrigger trigger;
        boolean replaceCurrent;
        RetryStrategy retryStrategy;

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        /**
         * Checks nothing; the library throws here on a job lacking a service or tag.
         */
        public Job build() {
            return new Job(this);
        }
    }
}
