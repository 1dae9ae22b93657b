/*
 * Adds to the base model a nested result carrying a success flag and a list of error texts.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;

import java.util.List;

/**
 * The outer flag is the envelope's; result carries the operation's own flag and error texts.
 */
public class CommonResultWithErrorResponse extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Defaults to false, so a result with no flag set reads as failed.
         */
        private boolean success;
        /**
         * May be null as well as empty; check both before reading a message.
         */
        private List<String> errors;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public List<String> getErrors() {
            return errors;
        }

        public void setErrors(List<String> errors) {
            this.errors = errors;
        }
    }
}
